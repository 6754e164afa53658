/*
 * Round-trips both holders through the serializers registered by HelloWorld_SerializerRegistry,
 * and checks that reading refuses a misnamed member. writeAndRead looks up the serializer for the
 * value's runtime class under the given type name and writes the value to an in-memory buffer. It
 * then checks that the member's closing tag is present, renames that member in the text and reads
 * the text back with the same serializer. The two round-trip tests pass the same name twice, so
 * the text is unchanged; the third renames String_1 to name and expects a
 * DeserializationException.
 */
package jaxrpc.generated.helloWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistryImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.PrefixFactoryImpl;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderFactory;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.streaming.XMLWriterFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.namespace.QName;

import org.junit.Test;

import samples.webservices.jaxrpc.simple.HelloIF_SayHello_RequestStruct;
import samples.webservices.jaxrpc.simple.HelloIF_SayHello_ResponseStruct;

public class HelloWorld_SerializerRegistryTest {

    private static Object writeAndRead(String type, Object value, String member, String readMember) throws Exception {
        QName name = new QName("http://hello.org/types/HelloWorld", type);
        CombinedSerializer serializer = (CombinedSerializer) new InternalTypeMappingRegistryImpl(new HelloWorld_SerializerRegistry().getRegistry())
            .getSerializer("http://schemas.xmlsoap.org/soap/encoding/", value.getClass(), name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter writer = XMLWriterFactory.newInstance().createXMLWriter(out);
        writer.setPrefixFactory(new PrefixFactoryImpl("ns"));
        serializer.serialize(value, name, null, writer, new SOAPSerializationContext());
        // Closes the writer before the buffer is turned into text, so the end tags checked next
        // are in it.
        writer.close();
        String xml = out.toString();
        assertTrue(xml.contains("</" + member + ">"));
        // String.replace swaps every occurrence, in both start and end tags; with equal names the
        // XML stays as written.
        XMLReader reader = XMLReaderFactory.newInstance().createXMLReader(new ByteArrayInputStream(xml.replace(member, readMember).getBytes()));
        // Advances to the outer start element, where deserialize expects to begin.
        reader.nextElementContent();
        Object read = serializer.deserialize(name, reader, new SOAPDeserializationContext());
        // After reading, the reader must be back on the outer element, here at its end tag.
        assertEquals(name, reader.getName());
        return read;
    }

    @Test
    public void requestRoundTrips() throws Exception {
        Object read = writeAndRead("SayHello", new HelloIF_SayHello_RequestStruct("Ada"), "String_1", "String_1");
        assertEquals("Ada", ((HelloIF_SayHello_RequestStruct) read).getString_1());
    }

    @Test
    public void responseRoundTrips() throws Exception {
        Object read = writeAndRead("SayHelloResponse", new HelloIF_SayHello_ResponseStruct("Hello Ada"), "result", "result");
        assertEquals("Hello Ada", ((HelloIF_SayHello_ResponseStruct) read).getResult());
    }

    @Test(expected = DeserializationException.class)
    public void wrongMemberIsRefused() throws Exception {
        writeAndRead("SayHello", new HelloIF_SayHello_RequestStruct("Ada"), "String_1", "name");
    }
}
