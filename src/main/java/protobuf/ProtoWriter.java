/*
 * Serialises objects into the Protocol Buffers wire format on the current out stream. encodeValue
 * picks an encoding from the value's runtime type. It writes tag and payload directly for strings,
 * numbers, booleans and byte arrays, loops over collections and maps, and hands other objects to
 * registered encoders or to the fallback. Field numbers and integer encodings come from the
 * ProtobufConfig attached to each field descriptor. encodeNested swaps out for a counting stream
 * to measure a nested message, restores it, and then encodes again for real, so out is shared
 * mutable state that every write goes through.
 */
package protobuf;

import config.ProtobufBuilder;
import descriptors.FieldDescriptorBuilder;
import encoding.ProtobufEncoding;
import model.ProtoValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements r6.e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final r6.c_2 KEY_DESCRIPTOR;
    public static final r6.c_2 VALUE_DESCRIPTOR;
    public static final ProtobufEncoding MAP_ENTRY_ENCODER;
    public final r6.d_2 fallbackEncoder;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public OutputStream out;
    public final u6.g_2 valueContext;

    static {
        // Map entries are written as nested messages whose key uses field number 1 and whose value
        // uses field number 2.
        FieldDescriptorBuilder keyBuilder = r6.c_2.a("key");
        ProtobufBuilder builder = ProtobufBuilder.create();
        builder.number = 1;
        keyBuilder.withProperty(builder.build());
        KEY_DESCRIPTOR = keyBuilder.build();
        FieldDescriptorBuilder valueBuilder = r6.c_2.a("value");
        ProtobufBuilder protobufBuilder = ProtobufBuilder.create();
        protobufBuilder.number = 2;
        valueBuilder.withProperty(protobufBuilder.build());
        VALUE_DESCRIPTOR = valueBuilder.build();
        MAP_ENTRY_ENCODER = new ProtobufEncoding(1);
    }

    public ProtoWriter(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, r6.d_2 fallbackEncoder) {
        this.valueContext = new u6.g_2(this);
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws r6.b_2 when the descriptor carries no config, so every field written with a tag needs
     * one.
     */
    public static int getFieldNumber(r6.c_2 field) {
        u6.e_2 protobuf = (u6.e_2) field.b.get(u6.e_2.class);
        if (protobuf == null) {
            throw new r6.b_2("Field has no @Protobuf config");
        }
        return ((ProtobufConfig) protobuf).number;
    }

    public final ProtoWriter encodeValue(r6.c_2 field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }
            // The tag is the field number shifted left three bits with the wire type in the low
            // bits; wire type 2 means length-delimited, so field 3 gives 26.
            writeVarInt32((getFieldNumber(field) << 3) | 2);
            // The length written is the UTF-8 byte count, not the character count: "é" is one char
            // but two bytes.
            byte[] byteArray = charSequence.toString().getBytes(UTF_8);
            writeVarInt32(byteArray.length);
            out.write(byteArray);
            return this;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection) value) {
                // Elements pass skipDefault as false, so empty strings and zeros inside a
                // collection are still written, with one tag per element.
                encodeValue(field, item, false);
            }
            return this;
        }
        if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Each entry becomes its own length-delimited message under this field number, and
                // because false is passed, empty entries still get a tag.
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return this;
        }
        // Double and Float are tested before Number so they are not truncated by longValue.
        if (value instanceof Double) {
            encodeDouble(field, ((Double) value).doubleValue(), skipDefault);
            return this;
        }
        if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            // The comparison is done as a double; since -0.0f == 0.0, negative zero is also
            // skipped when skipDefault is set.
            if (!skipDefault || floatValue != 0.0d) {
                // Wire type 5 is a fixed 32-bit value, written little-endian as the format
                // requires.
                writeVarInt32((getFieldNumber(field) << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return this;
        }
        if (value instanceof Number) {
            // Any other Number type, such as Integer, Long, Short or Byte, goes through the 64-bit
            // path.
            encodeLong(field, ((Number) value).longValue(), skipDefault);
            return this;
        }
        if (value instanceof Boolean) {
            encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
            return this;
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeVarInt32((getFieldNumber(field) << 3) | 2);
            writeVarInt32(bytes.length);
            out.write(bytes);
            return this;
        }
        Class valueClass = value.getClass();
        // The lookup uses the exact runtime class, so a subclass of a registered type falls
        // through to the later checks.
        r6.d_2 objectEncoder = (r6.d_2) objectEncoders.get(valueClass);
        if (objectEncoder != null) {
            encodeNested(objectEncoder, field, value, skipDefault);
            return this;
        }
        Class valueClass2 = value.getClass();
        r6.f_2 valueEncoder = (r6.f_2) valueEncoders.get(valueClass2);
        if (valueEncoder != null) {
            // One context object is reused for every call, and its fields are overwritten here
            // before each value encoder runs.
            u6.g_2 valueEncoderContext = this.valueContext;
            valueEncoderContext.a = false;
            valueEncoderContext.c = field;
            valueEncoderContext.b = skipDefault;
            valueEncoder.a(value, valueEncoderContext);
            return this;
        }
        if (value instanceof NumberedValue) {
            // NumberedValue and Enum always skip zero, whatever skipDefault the caller passed, so
            // a value of 0 or ordinal 0 writes nothing.
            encodeInt(field, ((ProtoValue) value).value, true);
            return this;
        }
        if (value instanceof Enum) {
            encodeInt(field, ((Enum) value).ordinal(), true);
            return this;
        }
        // Anything still unmatched is written as a nested message by fallbackEncoder.
        encodeNested(this.fallbackEncoder, field, value, skipDefault);
        return this;
    }

    public final void encodeDouble(r6.c_2 field, double v, boolean skipDefault) throws IOException {
        if (skipDefault && v == 0.0d) {
            return;
        }
        // Wire type 1 is a fixed 64-bit value, written little-endian.
        writeVarInt32((getFieldNumber(field) << 3) | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(v).array());
    }

    /**
     * All five interface methods below pass skipDefault as true, so zero, false and empty values
     * produce no bytes.
     */
    @Override
    public final r6.e_2 c(r6.c_2 field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final r6.e_2 d(r6.c_2 field, Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    @Override
    public final r6.e_2 e(r6.c_2 field, long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    @Override
    public final r6.e_2 f(r6.c_2 field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final r6.e_2 g(r6.c_2 field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    public final void encodeInt(r6.c_2 field, int value, boolean skipDefault) throws IOException {
        int tag;
        if (skipDefault && value == 0) {
            return;
        }
        u6.e_2 protobuf = (u6.e_2) field.b.get(u6.e_2.class);
        if (protobuf == null) {
            throw new r6.b_2("Field has no @Protobuf config");
        }
        ProtobufConfig protobufConfig = (ProtobufConfig) protobuf;
        // Encoding ordinal 0 is a plain varint, 1 is a zigzag varint and 2 is fixed 32-bit; any
        // other ordinal returns without writing anything, not even the tag.
        int ordinal = protobufConfig.encoding.ordinal();
        int number = protobufConfig.number;
        if (ordinal == 0) {
            tag = number << 3;
        } else {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                writeVarInt32((number << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                return;
            }
            // zigzag encoding for signed values
            writeVarInt32(number << 3);
            // Zigzag maps small magnitudes to small numbers: 0 becomes 0, -1 becomes 1, 1 becomes
            // 2 and -2 becomes 3.
            writeVarInt32((value << 1) ^ (value >> 31));
            return;
        }
        writeVarInt32(tag);
        // For example, field 1 with value 150 writes the bytes 08 96 01.
        writeVarInt32(value);
    }

    public final void encodeLong(r6.c_2 field, long value, boolean skipDefault) throws IOException {
        int tag;
        if (skipDefault && value == 0) {
            return;
        }
        u6.e_2 protobuf = (u6.e_2) field.b.get(u6.e_2.class);
        if (protobuf == null) {
            throw new r6.b_2("Field has no @Protobuf config");
        }
        ProtobufConfig protobufConfig = (ProtobufConfig) protobuf;
        int ordinal = protobufConfig.encoding.ordinal();
        int number = protobufConfig.number;
        if (ordinal == 0) {
            tag = number << 3;
        } else {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                // The fixed variant for longs uses 64 bits and wire type 1, unlike the 32-bit wire
                // type 5 used by encodeInt.
                writeVarInt32((number << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                return;
            }
            // zigzag encoding for signed values
            writeVarInt32(number << 3);
            // The arithmetic shift by 63 spreads the sign bit, so -3 becomes 5 and 3 becomes 6.
            writeVarInt64((value << 1) ^ (value >> 63));
            return;
        }
        writeVarInt32(tag);
        writeVarInt64(value);
    }

    public final void encodeNested(r6.d_2 encoder, r6.c_2 field, Object value, boolean skipDefault) throws IOException {
        long count;
        // First pass only measures the encoded length, the second pass writes the bytes
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            // out is restored in the finally block, so an exception from the encoder still leaves
            // the real stream in place.
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                // The encoder runs twice, once here and once below, so it must write the same
                // bytes both times; any nested messages inside it are measured again at each
                // level.
                encoder.a(value, this);
            } finally {
                this.out = outputStream;
            }
            count = countingOutputStream.count;
        }
        // A message that encodes to zero bytes is dropped entirely, tag included, when skipDefault
        // is set.
        if (skipDefault && count == 0) {
            return;
        }
        writeVarInt32((getFieldNumber(field) << 3) | 2);
        // The byte count from the first pass becomes the length prefix that precedes the payload.
        writeVarInt64(count);
        encoder.a(value, this);
    }

    public final void writeVarInt32(int value) throws IOException {
        // -128 masks every bit above the low seven; the loop emits seven bits at a time, lowest
        // first, with 0x80 marking that more bytes follow. For example, 300 gives AC 02.
        while ((value & (-128)) != 0) {
            out.write((value & 127) | 128);
            // The unsigned shift lets negative values also reach zero; a negative int takes five
            // bytes.
            value >>>= 7;
        }
        out.write(value & 127);
    }

    public final void writeVarInt64(long value) throws IOException {
        while ((value & (-128)) != 0) {
            // Only the low seven bits survive the mask, so the cast to int loses nothing here.
            out.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        out.write(((int) value) & 127);
    }
}
