package rtp;

import androidx.annotation.Nullable;

import y2.a0_2;
import y2.a_2;
import y2.q0_2;

/**
 * RTP packet header and payload.
 */
public final class RtpPacket {
    /**
     * Builder for {@link RtpPacket} instances.
     */
    public static final class Builder {
        /**
         * Fields keep their Java defaults, which match the header defaults listed on the setters
         * below.
         */
        private boolean padding;
        private boolean marker;
        private byte payloadType;
        private int sequenceNumber;
        private long timestamp;
        private int ssrc;
        /**
         * Starting csrc and payload from the shared EMPTY array lets build() take csrc.length even
         * when setCsrc or setPayload is never called.
         */
        private byte[] csrc = EMPTY;
        private byte[] payload = EMPTY;

        /**
         * Creates a new {@link RtpPacket} with the values set in this Builder.
         */
        public RtpPacket build() {
            return new RtpPacket(this);
        }

        /**
         * Sets the 'padding' bit flag of a RTP packet header. Default is false.
         */
        public Builder setPadding(boolean padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Sets the Marker bit of a RTP packet header. Default is false.
         */
        public Builder setMarker(boolean marker) {
            this.marker = marker;
            return this;
        }

        /**
         * Sets the 7-bit payload type of a RTP packet header. Default is 0.
         */
        public Builder setPayloadType(byte payloadType) {
            this.payloadType = payloadType;
            return this;
        }

        /**
         * Sets the 16-bit sequence number of a RTP packet header. Default is 0.
         */
        public Builder setSequenceNumber(int sequenceNumber) {
            a_2.a(sequenceNumber >= 0 && sequenceNumber <= 65535);
            // Within the 0..65535 range tested above, the mask changes nothing: 65535 & 0xffff is
            // still 65535.
            this.sequenceNumber = sequenceNumber & 0xffff;
            return this;
        }

        /**
         * Sets the 32-bit timestamp of a RTP packet header. Default is 0.
         */
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Sets the 32-bit synchronization source identifier of a RTP packet header. Default is 0.
         */
        public Builder setSsrc(int ssrc) {
            this.ssrc = ssrc;
            return this;
        }

        /**
         * Sets the list if contributing source id of a RTP packet header. Default is an empty list.
         */
        public Builder setCsrc(byte[] csrc) {
            a_2.e(csrc);
            // The array is stored as passed, and its length later sets csrcCount.
            this.csrc = csrc;
            return this;
        }

        /**
         * Sets the payload. Default is an empty array.
         */
        public Builder setPayload(byte[] payload) {
            a_2.e(payload);
            this.payload = payload;
            return this;
        }
    }

    /**
     * Returns null for input below the 12-byte minimum header or with a version other than 2.
     * Otherwise the fields are read in header order.
     */
    @Nullable
    public static RtpPacket parse(a0_2 reader) {
        if (reader.a() < 12) { // the size of a minimum RTP Packet header.
            return null;
        }
        // First byte: bits 7-6 are the version, bit 5 is padding, and bits 3-0 are the CSRC count.
        // Bit 4 is not read. For example, 0x80 gives version 2, no padding and count 0.
        int b = reader.D();
        boolean padding = (byte) ((b >> 5) & 1) == 1;
        byte csrcCount = (byte) (b & 0xf);
        byte version = (byte) (b >> 6);
        if (version != 2) { // Not a supported version.
            return null;
        }
        // Second byte: bit 7 is the marker and the low 7 bits are the payload type. For example,
        // 0xE0 gives marker set and type 96.
        b = reader.D();
        boolean marker = (byte) ((b >> 7) & 1) == 1;
        byte payloadType = (byte) (b & 0x7f);
        int sequenceNumber = reader.J();
        long timestamp = reader.F();
        int ssrc = reader.n();
        byte[] csrc;
        if (csrcCount > 0) {
            // Each CSRC id takes 4 raw bytes, so a count of 3 gives a 12-byte array and the 4-bit
            // maximum of 15 gives 60.
            csrc = new byte[csrcCount * 4];
            for (int i = 0; i < csrcCount; i++) {
                reader.j(csrc, i * 4, 4);
            }
        } else {
            csrc = EMPTY;
        }
        // Everything after the CSRC list becomes the payload. The padding flag is only recorded,
        // and no padding bytes are stripped.
        byte[] payload = new byte[reader.a()];
        reader.j(payload, 0, reader.a());
        return new Builder()
                .setPadding(padding)
                .setMarker(marker)
                .setPayloadType(payloadType)
                .setSequenceNumber(sequenceNumber)
                .setTimestamp(timestamp)
                .setSsrc(ssrc)
                .setCsrc(csrc)
                .setPayload(payload)
                .build();
    }



    private static final byte[] EMPTY = new byte[0];

    public final byte version;
    public final boolean padding;
    public final boolean unusedFlag;
    public final boolean marker;
    public final byte payloadType;
    public final int sequenceNumber;
    public final long timestamp;
    public final int ssrc;
    public final byte[] csrc;
    public final byte csrcCount;
    public final byte[] payload;

    private RtpPacket(Builder builder) {
        // The version is always 2 and unusedFlag is always false, whatever the builder held.
        version = 2;
        padding = builder.padding;
        unusedFlag = false;
        marker = builder.marker;
        payloadType = builder.payloadType;
        sequenceNumber = builder.sequenceNumber;
        timestamp = builder.timestamp;
        ssrc = builder.ssrc;
        csrc = builder.csrc;
        // The count is derived from the array length, so a 12-byte list gives 3. A length that
        // isn't a multiple of 4 drops the remainder.
        csrcCount = (byte) (csrc.length / 4);
        payload = builder.payload;
    }

    /**
     * Equality compares only payload type, sequence number, marker, timestamp and SSRC. Padding,
     * CSRCs and payload are ignored.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || RtpPacket.class != obj.getClass()) {
            return false;
        }

        RtpPacket other = (RtpPacket) obj;
        return payloadType == other.payloadType
                && sequenceNumber == other.sequenceNumber
                && marker == other.marker
                && timestamp == other.timestamp
                && ssrc == other.ssrc;
    }

    /**
     * Uses the same fields as equals, so equal packets hash alike.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + payloadType;
        result = 31 * result + sequenceNumber;
        result = 31 * result + (marker ? 1 : 0);
        // Folds the 64-bit timestamp into an int the same way Long.hashCode does.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + ssrc;
        return result;
    }

    @Override
    public String toString() {
        return q0_2.D(
                "RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)",
                payloadType, sequenceNumber, timestamp, ssrc, marker);
    }
}
