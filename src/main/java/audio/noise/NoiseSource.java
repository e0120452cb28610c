/*
 * A sample source: each next() call returns one sample, advancing any internal state.
 */
package audio.noise;

public interface NoiseSource {

    double next();
}
