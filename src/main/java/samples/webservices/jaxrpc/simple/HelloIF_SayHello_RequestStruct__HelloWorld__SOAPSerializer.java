/*
 * Maps the request holder to SOAP-encoded XML and back: an element with one String_1 child.
 * initialize must run first, and then both hooks hand that single member to the registry's
 * xsd:string serializer.
 */
package samples.webservices.jaxrpc.simple;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLWriter;

import javax.xml.namespace.QName;

public class HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer extends ObjectSerializerBase implements Initializable {

    private static final QName String_1_QNAME = new QName("", "String_1");
    private CombinedSerializer stringSerializer;

    public HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // Until this runs, stringSerializer is null and both hooks throw a NullPointerException;
        // the lookup is keyed by the encoding style given to the constructor.
        stringSerializer = (CombinedSerializer) registry.getSerializer(encodingStyle, String.class, new QName("http://www.w3.org/2001/XMLSchema", "string"));
    }

    protected Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        // Moves from the outer start tag onto the member element; a child under another name is
        // refused, as the renamed-member test expects a DeserializationException.
        reader.nextElementContent();
        String String_1 = (String) stringSerializer.deserialize(String_1_QNAME, reader, context);
        // Steps past the member so the reader rests on the outer element's end tag, where the
        // test's name check then finds it.
        reader.nextElementContent();
        return new HelloIF_SayHello_RequestStruct(String_1);
    }

    protected void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        // Writes only the String_1 child; the enclosing element named by the caller's QName is not
        // written here.
        stringSerializer.serialize(((HelloIF_SayHello_RequestStruct) obj).getString_1(), String_1_QNAME, null, writer, context);
    }
}
