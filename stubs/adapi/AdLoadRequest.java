// Stand-in for the Google Mobile Ads SDK's mediation ad request.
package adapi;

public class AdLoadRequest {
}
