/*
 * Holds one string, the request member that its serializer reads and writes as String_1.
 */
package samples.webservices.jaxrpc.simple;

public class HelloIF_SayHello_RequestStruct {
    protected String String_1;

    public HelloIF_SayHello_RequestStruct(String String_1) {
        this.String_1 = String_1;
    }

    public String getString_1() {
        return String_1;
    }
}
