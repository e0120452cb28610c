package audio.track

import playback.PitchControl
import playback.VolumeControl

/**
 * Reads PCM from the source into the caller's buffer, runs it through the effect and queues it in
 * the ring buffer, which passes it on to the track.
 */
class SampleWriter(
    @JvmField val effect: PitchControl,
    @JvmField val source: VolumeControl,
    @JvmField val ringBuffer: RingBuffer,
    @JvmField val sampleSink: SampleSink
) {
    fun write(buffer: ByteArray, offset: Int, length: Int) {
        val read = source.read(buffer, offset, length)
        // The effect may change the byte count, so processed, not read, is queued and counted.
        val processed = effect.process(buffer, offset, read)
        ringBuffer.write(buffer, offset, processed)
        // Integer division: 10 bytes at frameSize 4 report 2 frames.
        sampleSink.onSample(processed / ringBuffer.frameSize)
    }
}
