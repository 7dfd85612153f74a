/*
 * Static one-call wrappers around newer Android platform APIs: text shaping and font access, media
 * capability builders with HEVC and HDR types, expedited JobInfo, and per-corner window rounding,
 * so callers reach them through a single class.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.ApplicationMediaCapabilities;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class PlatformCompat {

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes a single space, with its context covering just that character, left to right at
        // offset 0,0 using the paint's settings.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0, 0f, false, paint);
    }

    public static Font getFirstFont(PositionedGlyphs glyphs) {
        // Index 0 is the first shaped glyph, so the run must contain at least one glyph.
        return glyphs.getFont(0);
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static void addHevcVideoType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedVideoMimeType("video/hevc");
    }

    public static void addHlgHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    public static void addHdr10HdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    public static void addHdr10PlusHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    public static void addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
        builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // The platform returns null when the display reports no rounded corner at that position.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
