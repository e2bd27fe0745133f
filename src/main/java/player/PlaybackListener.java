package player;

/** Listens to a player. */
public interface PlaybackListener {
    /** The flags of player events. */
    class PlaybackFlags extends util.EventFlags {
    }
}
