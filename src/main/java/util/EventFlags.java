package util;

/** The flags of the events a listener is told about; a player's flags extend it. */
public class EventFlags {
}
