/*
 * Builds a JAX-RPC type mapping registry that lets the SOAP encoding mapping convert the SayHello
 * request and response structs to XML and back. getRegistry starts from the runtime's standard
 * registry each time it is called, pairs each struct class with its XML type name and a
 * serializer, and hands each pair to registerSerializer. Struct classes are loaded by name on
 * first need and cached in static fields shared by all instances.
 */
package jaxrpc.generated.helloWorld;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

import samples.webservices.jaxrpc.simple.HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer;
import samples.webservices.jaxrpc.simple.HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer;

public class HelloWorld_SerializerRegistry implements SerializerConstants {

    // Struct classes, resolved by name on first use
    static Class requestStructClass;
    static Class responseStructClass;

    /**
     * Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError, so it can
     * sit inside an expression with no try block; a missing struct class makes the whole
     * getRegistry call fail.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public TypeMappingRegistry getRegistry() {

        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        TypeMapping soapEncodingTypeMapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        TypeMapping literalTypeMapping = registry.getTypeMapping("");

        // ===== requestStruct__HelloWorld__SayHello ===
        QName requestStruct__HelloWorld__SayHello_QNAME = new QName("http://hello.org/types/HelloWorld", "SayHello");
        // The struct serializer writes elements of this QName in the SOAP encoding style, and the
        // ReferenceableSerializerImpl wrapper is the one object later registered for both
        // directions.
        Serializer requestStruct__HelloWorld__SayHello_Serializer = new ReferenceableSerializerImpl(false,
            new HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(requestStruct__HelloWorld__SayHello_QNAME, false, true,
                "http://schemas.xmlsoap.org/soap/encoding/"));
        // The class is looked up by name only while the static field is still null, and later
        // calls reuse the cached value.
        registerSerializer(soapEncodingTypeMapping,
            requestStructClass != null ? requestStructClass : (requestStructClass = classForName("samples.webservices.jaxrpc.simple.HelloIF_SayHello_RequestStruct")),
            requestStruct__HelloWorld__SayHello_QNAME, requestStruct__HelloWorld__SayHello_Serializer);

        // ===== responseStruct__HelloWorld__SayHelloResponse ===
        QName responseStruct__HelloWorld__SayHelloResponse_QNAME = new QName("http://hello.org/types/HelloWorld", "SayHelloResponse");
        Serializer responseStruct__HelloWorld__SayHelloResponse_Serializer = new ReferenceableSerializerImpl(false,
            new HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer(responseStruct__HelloWorld__SayHelloResponse_QNAME, false, true,
                "http://schemas.xmlsoap.org/soap/encoding/"));
        registerSerializer(soapEncodingTypeMapping,
            responseStructClass != null ? responseStructClass : (responseStructClass = classForName("samples.webservices.jaxrpc.simple.HelloIF_SayHello_ResponseStruct")),
            responseStruct__HelloWorld__SayHelloResponse_QNAME, responseStruct__HelloWorld__SayHelloResponse_Serializer);

        // A new registry is built on every call, so callers do not share mappings through this
        // method.
        return (registry);
    }

    private static void registerSerializer(TypeMapping typeMapping, Class javaClass, QName xmlType, Serializer serializer) {
        // Both factories wrap the same object, so the cast fails with ClassCastException unless
        // the serializer also implements Deserializer.
        typeMapping.register(javaClass, xmlType, new SingletonSerializerFactory(serializer), new SingletonDeserializerFactory((Deserializer) serializer));
    }

}
