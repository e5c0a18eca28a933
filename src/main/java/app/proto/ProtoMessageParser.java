/*
 * Holds a protobuf message as a prototype together with the Parser obtained from it through g with
 * GET_PARSER. The parser lookup happens once, in the constructor.
 */
package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.b_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

import common.MessageCodec;

public final class ProtoMessageParser implements MessageCodec {
    public static final ThreadLocal perThreadState = new ThreadLocal<>();
    public final b_2 prototype;
    public final Parser parser;
    public ProtoMessageParser(d0_2 message) {
        this.prototype = message;
        this.parser = (Parser) message.g(c0_2.GET_PARSER);
    }
}
