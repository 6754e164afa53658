/*
 * Holds one string, the response member that its serializer reads and writes as result.
 */
package samples.webservices.jaxrpc.simple;

public class HelloIF_SayHello_ResponseStruct {
    protected String result;

    public HelloIF_SayHello_ResponseStruct(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
