// Stand-in for Firebase datatransport's payload encoding (datatransport is not served): its name.
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
