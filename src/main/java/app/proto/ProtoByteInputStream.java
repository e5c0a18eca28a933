/*
 * Exposes a protobuf message as an InputStream and defers turning it into bytes until the first
 * read. While message is set, the stream still holds the message itself. The first read either
 * writes it straight into the caller's buffer or copies the byte array from message.b() into
 * partial, and then it clears message. Reads therefore come from message first, then from partial,
 * and return -1 once both are null.
 */
package app.proto;

import com.google.protobuf.Parser;
import com.google.protobuf.b_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.o_2;
import com.google.protobuf.q_2;

import common.KnownSizeStream;
import common.MessageStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoByteInputStream extends InputStream implements MessageStream,KnownSizeStream {
    public ByteArrayInputStream partial;
    public b_2 message;
    public final Parser parser;
    public ProtoByteInputStream(b_2 message,Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() {
        // While the message is unread, this reports the same figure that read(byte[],int,int) uses
        // as its size; afterwards it reports what remains in partial.
        b_2 message = this.message;
        if(message != null) {
            return ((d0_2)message).a(null);
        }
        ByteArrayInputStream partial = this.partial;
        if(partial != null) {
            return partial.available();
        }
        return 0;
    }

    @Override
    public final int read() {
        // A single-byte read always goes through partial, so the whole message is turned into
        // bytes on the first call.
        if(this.message != null) {
            this.partial = new ByteArrayInputStream(this.message.b());
            this.message = null;
        }
        ByteArrayInputStream partial = this.partial;
        if(partial != null) {
            return partial.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] b,int off,int len) throws IOException {
        b_2 message = this.message;
        if(message != null) {
            int size = ((d0_2)message).a(null);
            // An empty message ends the stream at once with -1 and drops all state.
            if(size == 0) {
                this.message = null;
                this.partial = null;
                return -1;
            }

            // the whole message fits, so it is serialized straight into the caller's buffer
            if(len >= size) {
                Logger logger = q_2.c;
                o_2 stream = new o_2(b,off,size);
                this.message.c(stream);
                // The stream's w1() must be 0 after writing exactly size bytes, or an
                // IllegalStateException is thrown before any state changes.
                if(stream.w1() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                this.message = null;
                this.partial = null;
                return size;
            }

            // If the buffer is too small, the bytes go to partial instead; for example, with size
            // 10 and len 4, the first 4 bytes are returned now and the remaining 6 on later reads.
            this.partial = new ByteArrayInputStream(this.message.b());
            this.message = null;
        }

        ByteArrayInputStream partial = this.partial;
        if(partial != null) {
            return partial.read(b,off,len);
        } else {
            return -1;
        }
    }
}
