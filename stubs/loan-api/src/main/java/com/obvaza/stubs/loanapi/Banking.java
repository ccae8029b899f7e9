// Stand-in for the loan API server, written from the app's calls (obvaza/domain/api). Not the real server.
package com.obvaza.stubs.loanapi;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obvaza.stubs.loanapi.LoanApiServer.ApiException;

/** CLABE and card-number checks with small bank tables, a hand-written PDF maker for the contracts and a barcode image maker for payment references. */
final class Banking {
    private Banking() { }

    /** First three CLABE digits (ABM bank code) -> bank. */
    static final Map<String, String> CLABE_BANKS = new LinkedHashMap<>();
    /** Card BIN prefix -> issuing bank (a small sample table). */
    static final Map<String, String> CARD_BINS = new LinkedHashMap<>();

    static {
        CLABE_BANKS.put("002", "BANAMEX");
        CLABE_BANKS.put("012", "BBVA MEXICO");
        CLABE_BANKS.put("014", "SANTANDER");
        CLABE_BANKS.put("021", "HSBC");
        CLABE_BANKS.put("030", "BAJIO");
        CLABE_BANKS.put("036", "INBURSA");
        CLABE_BANKS.put("044", "SCOTIABANK");
        CLABE_BANKS.put("058", "BANREGIO");
        CLABE_BANKS.put("072", "BANORTE");
        CLABE_BANKS.put("127", "AZTECA");
        CLABE_BANKS.put("137", "BANCOPPEL");
        CLABE_BANKS.put("646", "STP");
        CARD_BINS.put("415231", "BBVA MEXICO");
        CARD_BINS.put("455540", "BBVA MEXICO");
        CARD_BINS.put("547400", "SANTANDER");
        CARD_BINS.put("520416", "BANAMEX");
        CARD_BINS.put("491566", "BANORTE");
        CARD_BINS.put("402766", "AZTECA");
        CARD_BINS.put("416916", "BANCOPPEL");
        CARD_BINS.put("493160", "HSBC");
    }

    /** Returns the bank of a valid CLABE or card number, else throws a 400. */
    static String bankOf(String type, String number) {
        if (number == null || !number.matches("\\d+")) {
            throw ApiException.badRequest("INVALID_NUMBER", "Number must be digits only", "El número solo debe contener dígitos.");
        }
        if ("clabe".equals(type)) {
            if (number.length() != 18) {
                throw ApiException.badRequest("INVALID_CLABE", "A CLABE has 18 digits", "La CLABE debe tener 18 dígitos.");
            }
            if (clabeCheckDigit(number.substring(0, 17)) != number.charAt(17) - '0') {
                throw ApiException.badRequest("INVALID_CLABE", "Wrong CLABE check digit", "La CLABE no es válida, revísala.");
            }
            String bank = CLABE_BANKS.get(number.substring(0, 3));
            if (bank == null) {
                throw ApiException.badRequest("UNKNOWN_BANK", "Unknown bank code " + number.substring(0, 3),
                        "No reconocemos el banco de esta CLABE.");
            }
            return bank;
        }
        if ("card".equals(type)) {
            if (number.length() != 16 || !luhn(number)) {
                throw ApiException.badRequest("INVALID_CARD", "Card number fails length or Luhn check",
                        "El número de tarjeta no es válido, revísalo.");
            }
            for (Map.Entry<String, String> e : CARD_BINS.entrySet()) {
                if (number.startsWith(e.getKey())) return e.getValue();
            }
            throw ApiException.badRequest("UNKNOWN_BANK", "Unknown BIN " + number.substring(0, 6),
                    "No reconocemos el banco de esta tarjeta.");
        }
        throw ApiException.badRequest("INVALID_TYPE", "type must be clabe or card", "Tipo de cuenta no válido.");
    }

    /** CLABE control digit over the first 17 digits: weights 3,7,1; (10 - sum mod 10) mod 10. */
    static int clabeCheckDigit(String first17) {
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += ((first17.charAt(i) - '0') * weights[i % 3]) % 10;
        return (10 - sum % 10) % 10;
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean dbl = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (dbl) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** A one-page PDF (Helvetica, WinAnsi) with a title and lines of text, cross-reference table included. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 56 780 Td (").append(esc(title)).append(") Tj /F1 11 Tf");
        for (String line : lines) content.append(" 0 -20 Td (").append(esc(line)).append(") Tj");
        content.append(" ET");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + stream.length + " >>\nstream\n" + content + "\nendstream");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) tail.append(String.format("%010d 00000 n \n", off));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    /** Interleaved 2 of 5 bar widths (N narrow, W wide) of each digit. */
    private static final String[] ITF = {"NNWWN", "WNNNW", "NWNNW", "WWNNN", "NNWNW", "WNWNN", "NWWNN", "NNNWW", "WNNWN", "NWNWN"};

    /**
     * The reference as an Interleaved 2 of 5 barcode: a grey-scale PNG (hand-written, as the PDF
     * above) in a data URI, the form the app decodes.
     */
    static String barcode(String digits) {
        String d = digits.length() % 2 == 0 ? digits : "0" + digits;
        StringBuilder widths = new StringBuilder("NNNN");               // start: bar, space, bar, space
        for (int i = 0; i < d.length(); i += 2) {
            String bars = ITF[d.charAt(i) - '0'], spaces = ITF[d.charAt(i + 1) - '0'];
            for (int k = 0; k < 5; k++) widths.append(bars.charAt(k)).append(spaces.charAt(k));
        }
        widths.append("WNN");                                           // stop: bar, space, bar
        ByteArrayOutputStream row = new ByteArrayOutputStream();
        row.write(0);                                                   // PNG filter: none
        for (int q = 0; q < 10; q++) row.write(255);                    // quiet zones
        for (int i = 0; i < widths.length(); i++) {
            for (int px = widths.charAt(i) == 'W' ? 6 : 2; px > 0; px--) row.write(i % 2 == 0 ? 0 : 255);
        }
        for (int q = 0; q < 10; q++) row.write(255);
        int width = row.size() - 1, height = 60;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) raw.writeBytes(row.toByteArray());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 0).array());
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(name);
        crc.update(data);
        png.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
