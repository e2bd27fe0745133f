/*
 * Checks, under Robolectric, how ComposeHelper scores and lists audio decoders, which extractors
 * three helpers build, and how onFinished treats its listener and flag arguments. Codecs are
 * registered with ShadowMediaCodecList through codec() and read back through names(), so each test
 * sees only the codecs it added.
 */
package media;

import static org.junit.Assert.*;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import app.ui.ad.AdViewHelper;
import app.ui.draw.LayoutHelper;
import app.ui.measure.ComposeHelper;
import basic.BasicExtractor;
import extractor.ContainerExtractor;
import flagged.FlaggedExtractor;
import mediacodec.CodecInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import plain.PlainExtractor;
import player.PlaybackListener;
import util.EventFlags;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComposeHelperMediaTest {
    final ComposeHelper helper = new ComposeHelper();

    /**
     * Registers one AAC codec. Each given feature is both enabled in its format and listed as
     * required; with no features passed, nothing is required.
     */
    static void codec(String name, boolean encoder, String... required) {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        for (String f : required) format.setFeatureEnabled(f, true);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(encoder).setProfileLevels(new CodecProfileLevel[0]).setRequiredFeatures(required).build())
                .build());
    }

    /**
     * Asks with an upper-case MIME type while codecs are registered in lower case, so passing
     * results show the lookup ignores case. Each name gets one trailing space, which is why the
     * expected strings end in a space.
     */
    String names(boolean secure) throws Exception {
        StringBuilder s = new StringBuilder();
        for (Object info : helper.getDecoderInfos("AUDIO/MP4A-LATM", secure, false)) s.append(((CodecInfo) info).name).append(' ');
        return s.toString();
    }

    @Test
    public void decoderChoice() throws Exception {
        // Both software AAC names score 1 and the vendor raw decoder scores 0.
        assertEquals(1, helper.score(new CodecInfo("OMX.google.aac.decoder")));
        assertEquals(1, helper.score(new CodecInfo("c2.android.aac.decoder")));
        assertEquals(0, helper.score(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW")));
        codec("c2.android.aac.decoder", false);
        // The encoder is registered so the assertions below show that encoders never appear in a
        // decoder list.
        codec("c2.android.aac.encoder", true);
        codec("OMX.v.aac.decoder.secure", false, CodecCapabilities.FEATURE_SecurePlayback);
        // A non-secure request returns only the plain decoder. A secure request returns only the
        // decoder that requires FEATURE_SecurePlayback.
        assertEquals("c2.android.aac.decoder ", names(false));
        assertEquals("OMX.v.aac.decoder.secure ", names(true));
    }

    @Test
    public void extractorsAndListeners() {
        ContainerExtractor[] a = new AdViewHelper().createExtractors(), b = new LayoutHelper().createExtractors();
        assertTrue(a.length == 1 && a[0] instanceof PlainExtractor);
        assertTrue(b.length == 1 && ((FlaggedExtractor) b[0]).flags == 0);
        assertTrue(helper.createExtractors()[0] instanceof BasicExtractor);
        // Null for both arguments and a listener with PlaybackFlags both pass. EventFlags as the
        // flag argument ends in ClassCastException.
        helper.onFinished(null, null);
        helper.onFinished(new PlaybackListener() {}, new PlaybackListener.PlaybackFlags());
        assertThrows(ClassCastException.class, () -> helper.onFinished(null, new EventFlags()));
    }
}
