// Stand-in for the Google Mobile Ads SDK's AdError.
package a2;

public class a_2 {
}
