/*
 * Implements several separate platform and library callbacks in one class: sans-serif typeface
 * matching by weight, media3 subtitle parser selection by MIME type, Mac or KeyAgreement lookup,
 * profile installer result logging, and wrapping of Firebase components with a tracing factory.
 * The constructor's kind is read only by getCryptoInstance, where it picks between Mac and
 * KeyAgreement. The companion holds static helpers for typeface creation and for matching a
 * package's signature against the keys in GroupMembersSection.trustedKeys, plus a lazily created
 * shared float array and two instance slots.
 */
package app.media

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Log
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.dvb.DvbParser
import androidx.media3.extractor.text.ssa.SsaParser
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.ttml.TtmlParser
import androidx.media3.extractor.text.tx3g.Tx3gParser
import app.deeplink.encodeFlags
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement
import javax.crypto.Mac

@OptIn(UnstableApi::class)
class SupportDelegate(
    private val kind: Int,
) : DurationProvider, SubtitleParser.Factory, CryptoProvider, ProfileInstallerCallback, ClockProvider, ResultMapper, FontProvider, ComponentRegistry {
    // Both arguments are ignored; this variant always uses kind 4.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignoredKind: Int, ignoredExtra: Int) : this(4)

    /**
     * The no-argument form uses kind 17, which, like 4 and every value but 18, selects Mac in
     * getCryptoInstance.
     */
    constructor() : this(17)

    override fun matchSansSerifTypeface(
        fontFamily: GenericFontFamily,
        fontWeight: FontWeight,
        fontStyle: Int,
    ): Typeface {
        val familyName: String
        // Weights are bucketed by hundreds. W300 gives 3 and sans-serif-light, and W900 gives 9
        // and sans-serif-black. W600 and W700 give 6 and 7 and fall to plain sans-serif.
        val weight = fontWeight.weight / 100
        when (weight) {
            0, 1 -> {
                familyName = "sans-serif-thin"
            }

            2, 3 -> {
                familyName = "sans-serif-light"
            }

            4 -> {
                familyName = "sans-serif"
            }

            5 -> {
                familyName = "sans-serif-medium"
            }

            else -> if (weight >= 8 && weight <= 10) {
                familyName = "sans-serif-black"
            } else {
                familyName = "sans-serif"
            }
        }
        var typeface: Typeface? = null
        if (!familyName.isEmpty()) {
            val candidate = createTypeface(familyName, fontWeight, fontStyle)
            // Only keep the named family if the platform did not fall back to a default typeface.
            if (candidate != Typeface.create(Typeface.DEFAULT, encodeFlags(fontStyle, fontWeight)) &&
                candidate !=
                createTypeface(
                    null,
                    fontWeight,
                    fontStyle,
                )
            ) {
                typeface = candidate
            }
        }
        // If the named family was dropped, plain sans-serif is created with the same weight and
        // style.
        return typeface ?: createTypeface(
            "sans-serif",
            fontWeight,
            fontStyle,
        )
    }

    /**
     * Always reports -1, so no duration is given for any input.
     */
    override fun getDurationUs(input: ExtractorInput): Long = -1

    /**
     * supportsFormat reports exactly the eight MIME types handled here, so a true result there
     * means this call does not throw for that type. The SSA, TX3G and DVB parsers receive the
     * format's initialization data.
     */
    override fun create(format: Format): SubtitleParser {
        val initializationData: List<ByteArray> = format.initializationData
        val mimeType: String? = format.sampleMimeType
        when (mimeType) {
            "text/x-ssa" -> return SsaParser(initializationData)
            "text/vtt" -> return WebVttDecoder(9)
            "application/x-mp4-vtt" -> return Mp4VttDecoder(1)
            "application/x-subrip" -> return SubripParser()
            "application/x-quicktime-tx3g" -> return Tx3gParser(initializationData)
            "application/pgs" -> return PgsDecoder(3)
            "application/dvbsubs" -> return DvbParser(initializationData)
            "application/ttml+xml" -> return TtmlParser()
            else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
        }
    }

    /**
     * Kind 18 selects KeyAgreement and every other kind selects Mac. A null provider uses the
     * default provider lookup, and an unknown algorithm raises NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getCryptoInstance(
        algorithm: String,
        provider: Provider?,
    ): Any =
        if (kind != 18) {
            if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
        } else {
            if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
        }

    /**
     * Returns an unseekable map whose duration is Long.MIN_VALUE + 1, the value media3 uses as
     * C.TIME_UNSET.
     */
    override fun createClock(): SeekMap = SeekMap.Unseekable(-9223372036854775807L)

    override fun adjustTimestamp(value: Long): Long = value

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun elapsedRealtimeMs(): Long = SystemClock.elapsedRealtime()

    override fun createTypefaceForStyle(
        fontStyle: Int,
        fontWeight: FontWeight,
    ): Typeface = createTypeface(null, fontWeight, fontStyle)

    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return mimeType == "text/x-ssa" ||
            mimeType == "text/vtt" ||
            mimeType == "application/x-mp4-vtt" ||
            mimeType == "application/x-subrip" ||
            mimeType == "application/x-quicktime-tx3g" ||
            mimeType == "application/pgs" ||
            mimeType == "application/dvbsubs" ||
            mimeType == "application/ttml+xml"
    }

    /**
     * Codes 1 to 8, 10 and 11 map to named messages, while 9 and any other code log an empty
     * message.
     */
    override fun onResultCode(code: Int, data: Any?) {
        val message: String = when (code) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> {
                ""
            }
        }
        // Only the failure codes 6 to 8 log at error level with data as the cause. For these codes
        // data must be a Throwable or null, or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Values follow media3's cue replacement constants, where 1 merges cues and 2 replaces them.
     * SSA, WebVTT, SubRip and TTML merge, while MP4 VTT, TX3G, PGS and DVB replace. Any other type
     * throws, as in create.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        val mimeType: String? = format.sampleMimeType
        when (mimeType) {
            "text/x-ssa" -> return 1
            "text/vtt" -> return 1
            "application/x-mp4-vtt" -> return 2
            "application/x-subrip" -> return 1
            "application/x-quicktime-tx3g" -> return 2
            "application/pgs" -> return 2
            "application/dvbsubs" -> return 2
            "application/ttml+xml" -> return 1
            else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
        }
    }

    /**
     * The class holds no playback state, so there is nothing to reset.
     */
    override fun resetState(timestamp: Long) {
    }

    /**
     * Maps 7 to 6 and every other value, including negatives, to 3.
     */
    fun mapEncodingFlag(value: Int): Int {
        if (value == 7) {
            return 6
        }
        return 3
    }

    /**
     * The output keeps the registrar's order and size. Components with a null name are added
     * unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<Component<*>?> {
        val components = registrar.getComponents()
        val arrayList: MutableList<Component<*>?> = ArrayList()
        for (component in components) {
            var component2: Component<*> = component
            val name = component.name
            if (name != null) {
                // Same component, with a factory that wraps creation under the component's name.
                @Suppress("UNCHECKED_CAST")
                component2 =
                    (component as Component<Any?>).withFactory(
                        TracingComponentFactory(
                            name,
                            5,
                            component2,
                        ),
                    )
            }
            arrayList.add(component2)
        }
        return arrayList
    }

    companion object {
        /**
         * A null signature array returns null, and zero or several signatures log the warning and
         * return null. With exactly one, the first key equal to a wrapper of that signature's
         * bytes is returned.
         */
        fun findMatchingSignature(
            packageInfo: PackageInfo,
            vararg keys: SignatureKey,
        ): SignatureKey? {
            val signatures: Array<Signature>? = packageInfo.signatures

            if (signatures == null) {
                return null
            }

            if (signatures.size != 1) {
                Log.w(
                    "GoogleSignatureVerifier",
                    "Package has more than one signature.",
                )
                return null
            }

            val candidate =
                SignatureWrapper(packageInfo.signatures[0].toByteArray())

            for (index in keys.indices) {
                if (keys[index] == candidate) {
                    return keys[index]
                }
            }

            return null
        }

        fun isTrustedPackage(packageInfo: PackageInfo?): Boolean {
            if (packageInfo == null) return false

            val pkgName = packageInfo.packageName
            val isGoogleClient =
                pkgName == "com.android.vending" ||
                    pkgName == "com.google.android.gms"

            // Play Store and Play services are matched against every key only when installed as
            // system apps (FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP); other packages always are.
            val matchAllKeys =
                if (isGoogleClient) {
                    val applicationInfo: ApplicationInfo? = packageInfo.applicationInfo
                    applicationInfo != null && (applicationInfo.flags and 0x81) != 0
                } else {
                    true
                }

            // A null signature array gives false before any key is compared.
            if (packageInfo.signatures == null) return false

            // For those two packages when they lack the system flags, only the first key is tried,
            // so a match against any later key gives false.
            val signature =
                if (matchAllKeys) {
                    findMatchingSignature(
                        packageInfo,
                        *GroupMembersSection.trustedKeys,
                    )
                } else {
                    findMatchingSignature(
                        packageInfo,
                        GroupMembersSection.trustedKeys[0],
                    )
                }

            return signature != null
        }

        /**
         * Adds bit 64 whenever bit 2 is set and otherwise returns flags unchanged. For example, 3
         * becomes 67 and 1 stays 1.
         */
        fun withSyntheticBold(flags: Int): Int =
            if ((flags and 2) != 0) {
                flags or 64
            } else {
                flags
            }

        /**
         * Allocates 91 floats on the first call and stores them in SplineCache.percentPoints.
         * Later calls return that same array, so values written by one caller are seen by the
         * next.
         */
        fun getFloatBuffer(): FloatArray {
            var fArr =
                SplineCache.percentPoints

            if (fArr == null) {
                fArr = FloatArray(91)
                SplineCache.percentPoints = fArr
            }

            return fArr
        }

        /**
         * A null or empty family name counts as blank. Style 0 with FontWeight.Normal and a blank
         * name returns Typeface.DEFAULT directly. Otherwise the style and weight are encoded into
         * flags and applied to the named family, or to the default family when blank.
         */
        fun createTypeface(
            familyName: String?,
            fontWeight: FontWeight,
            fontStyle: Int,
        ): Typeface {
            val isBlank =
                familyName?.isEmpty() != false
            if (fontStyle == 0 && fontWeight == FontWeight.Normal && isBlank) {
                return Typeface.DEFAULT
            }
            val encodeFlags =
                encodeFlags(
                    fontStyle,
                    fontWeight,
                )
            if (!isBlank) {
                return Typeface.create(familyName, encodeFlags)
            }
            return Typeface.defaultFromStyle(
                encodeFlags,
            )
        }

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var defaultInstance: SupportDelegate
        /**
         * Starts null, and nothing in this class assigns it.
         */
        var fallbackInstance: SupportDelegate? =
            null
    }
}
