// Stand-in for the Google Mobile Ads SDK's AdRequest.Gender.
package ads;

public enum Gender {
    UNKNOWN, MALE, FEMALE
}
