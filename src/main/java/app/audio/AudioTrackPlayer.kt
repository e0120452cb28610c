/*
 * Plays generated noise as mono 16-bit PCM through an AudioTrack. The constructor picks an output
 * sample rate, builds the track through the factory and picks a writer by API level. It sizes a
 * ring buffer from the track's minimum buffer and passes the noise stream's effect and source,
 * with that buffer, to a SampleWriter. Each control callback first calls resetPlayback, which
 * pauses, flushes and clears pending audio, and then applies the new setting to the stream.
 * release frees the track and then the source.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import audio.format.AudioFormat
import audio.noise.NoiseAudioStream
import audio.noise.NoiseEffectPrefs.SettingsListener as ControlListener
import audio.noise.NoiseSelection
import audio.noise.NoiseSettingsPublisher.NoiseSettingsPayload as GeneratorSettings
import audio.track.HighApiTrackWriter
import audio.track.LegacyTrackWriter
import audio.track.RingBuffer
import audio.track.SampleSink
import audio.track.SampleWriter
import audio.track.TrackWriter
import engine.TrackFactory
import playback.AudioSource
import android.media.AudioFormat as AndroidAudioFormat

class AudioTrackPlayer(context: Context, trackMaker: TrackFactory, settings: GeneratorSettings) {
    @JvmField
    var playing: Boolean = false
    val pcmFormat: AudioFormat
    @JvmField
    val track: AudioTrack
    @JvmField
    val buffer = ByteArray(2)
    val ringBuffer: RingBuffer
    val generator: NoiseAudioStream
    val source: AudioSource
    @JvmField
    val writer: SampleWriter
    @JvmField
    val controlListener: ControlListener

    init {
        // The property comes back as text. A missing value, a non-numeric string or any thrown
        // error all give null, so the fallback below chooses the rate.
        val sampleRate = try {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toInt()
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        }

        // Without a reported output rate, use the highest rate the device accepts
        val finalSampleRate = sampleRate ?: listOf(8000, 11025, 16000, 22050, 44100, 48000).reversed().firstOrNull {
            // The reversed list tries 48000 first, then 44100, and so on. Negative error results
            // are rejected, and if no rate passes, 44100 is used.
            AudioTrack.getMinBufferSize(it, AndroidAudioFormat.CHANNEL_OUT_DEFAULT, AndroidAudioFormat.ENCODING_PCM_16BIT) > 0
        } ?: 44100

        pcmFormat = AudioFormat(finalSampleRate, 1, 16)

        // A null result and a thrown error both end in IllegalStateException, so a player never
        // exists without a track.
        track = try {
            trackMaker.create(pcmFormat)
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        } ?: throw IllegalStateException()

        val trackWriter: TrackWriter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            HighApiTrackWriter(track)
        } else {
            LegacyTrackWriter(track)
        }
        // The doubled minimum is rounded up to an even byte count so the buffer holds whole 16-bit
        // samples, e.g. a minimum of 3528 gives 7056 bytes.
        val minBufferSize = AudioTrack.getMinBufferSize(
            pcmFormat.sampleRate,
            AndroidAudioFormat.CHANNEL_OUT_MONO,
            AndroidAudioFormat.ENCODING_PCM_16BIT
        ) * 2
        val rest = minBufferSize % 2
        ringBuffer = RingBuffer(2, if (rest == 0) minBufferSize else minBufferSize + (2 - rest), trackWriter)

        generator = NoiseAudioStream(pcmFormat).apply {
            volume = settings.volume
            noise = NoiseSelection(settings.alpha, settings.natural)
        }
        source = generator
        writer = SampleWriter(
            effect = generator.effect,
            source = generator.source,
            ringBuffer = ringBuffer,
            sampleSink = SampleListener()
        )

        controlListener = object : ControlListener {
            override fun onNaturalChanged(value: Boolean) {
                resetPlayback(this@AudioTrackPlayer)
                val stream = this@AudioTrackPlayer.generator
                // Builds a new selection that keeps the current spare as its first argument and
                // takes the new flag as its second.
                stream.noise = NoiseSelection(stream.noise.spare, value)
            }

            override fun onVolumeChanged(value: Double) {
                resetPlayback(this@AudioTrackPlayer)
                this@AudioTrackPlayer.generator.volume = value
            }

            override fun onAlphaChanged(value: Double) {
                resetPlayback(this@AudioTrackPlayer)
                val stream = this@AudioTrackPlayer.generator
                // Builds a new selection with the new value first and keeps the current hasSpare
                // flag.
                stream.noise = NoiseSelection(value, stream.noise.hasSpare)
            }
        }
    }

    /**
     * Each step has its own catch, so a failure stopping or releasing the track still lets the
     * source be released.
     */
    fun release() {
        try {
            track.stop()
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
        try {
            track.release()
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
        try {
            source.release()
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun resetPlayback(player: AudioTrackPlayer) {
            // The playing state is read before pausing so that only a player that was playing
            // resumes. A paused player stays paused but still loses its queued audio, its source
            // state and its ring buffer position.
            val playing = player.playing
            if (playing) {
                player.playing = false
                player.track.pause()
            }
            player.track.flush()
            player.source.clear()
            player.ringBuffer.position = 0
            if (playing && !player.playing) {
                player.playing = true
                player.track.play()
            }
        }
    }

    class SampleListener : SampleSink {
        /**
         * Sample counts reported to this sink are ignored.
         */
        override fun onSample(frameCount: Int) = Unit
    }
}
