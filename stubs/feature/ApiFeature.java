// Stand-in for the Play services Feature.
package feature;

public class ApiFeature {
    public final String name;

    public ApiFeature(String name, long version) {
        // This stub drops the version, which the Play services Feature keeps.
        this.name = name;
    }
}
