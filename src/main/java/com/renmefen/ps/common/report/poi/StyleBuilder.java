/*
 * Applies a parsed spreadsheet-XML Style to an Apache POI CellStyle, one aspect per build method:
 * borders, alignment, fill, font, protection and number format. Enumerated XML values are
 * lowercased and looked up in static maps of small setter objects, filled only in the static
 * initialisers, with a "default" entry or fixed values used when the XML child is absent. The
 * build methods share no other state and can be called in any order on the same style. buildFont
 * and buildNumerFormat also take the workbook because fonts and custom data formats are created in
 * it.
 */
package com.renmefen.ps.common.report.poi;

import com.renmefen.ps.common.report.xml.Alignment;
import com.renmefen.ps.common.report.xml.Border;
import com.renmefen.ps.common.report.xml.Font;
import com.renmefen.ps.common.report.xml.Interior;
import com.renmefen.ps.common.report.xml.NumberFormat;
import com.renmefen.ps.common.report.xml.Protection;
import com.renmefen.ps.common.report.xml.Style;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;

public class StyleBuilder {

    /**
     * Key under which each map holds its fallback entry.
     */
    static private String DEFAULT_ELEMENT = "default";

    /**
     * Keys are lowercased Border Position values; the "default" entry writes one value to all four
     * sides and is what buildBorder uses when no borders are listed.
     */
    static private Map borderMap = new LinkedHashMap();
    static {
        borderMap.put("left", new Borderable() {
            public void setBorder(CellStyle style, short value) {
                style.setBorderLeft(value);
            }
        });

        borderMap.put("right", new Borderable() {
            public void setBorder(CellStyle style, short value) {
                style.setBorderRight(value);
            }
        });

        borderMap.put("top", new Borderable() {
            public void setBorder(CellStyle style, short value) {
                style.setBorderTop(value);
            }
        });

        borderMap.put("bottom", new Borderable() {
            public void setBorder(CellStyle style, short value) {
                style.setBorderBottom(value);
            }
        });

        borderMap.put(DEFAULT_ELEMENT, new Borderable() {
            public void setBorder(CellStyle style, short value) {
                style.setBorderLeft(value);
                style.setBorderRight(value);
                style.setBorderTop(value);
                style.setBorderBottom(value);
            }
        });
    }

    /**
     * The fallback entry also centres vertically, so a Style without Alignment ends up the same as
     * one with Vertical "vcenter".
     */
    static private Map ALIGNMENT_VERTICAL_MAP = new LinkedHashMap();
    static {
        ALIGNMENT_VERTICAL_MAP.put("vcenter", new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setVerticalAlignment(AlignmentState.getVerticalValue("vcenter"));
            }
        });

        ALIGNMENT_VERTICAL_MAP.put("top", new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setVerticalAlignment(AlignmentState.getVerticalValue("top"));
            }
        });

        ALIGNMENT_VERTICAL_MAP.put("bottom", new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setVerticalAlignment(AlignmentState.getVerticalValue("bottom"));
            }
        });

        ALIGNMENT_VERTICAL_MAP.put(DEFAULT_ELEMENT, new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setVerticalAlignment(AlignmentState.getVerticalValue("vcenter"));
            }
        });
    }

    /**
     * "automatic" and the fallback entry do nothing, so the style keeps whatever horizontal
     * alignment it already had.
     */
    static private Map ALIGNMENT_HORIZONTAL_MAP = new LinkedHashMap();
    static {
        ALIGNMENT_HORIZONTAL_MAP.put("left", new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setAlignment(AlignmentState.getHorizontalValue("left"));
            }
        });

        ALIGNMENT_HORIZONTAL_MAP.put("right", new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setAlignment(AlignmentState.getHorizontalValue("right"));
            }
        });

        ALIGNMENT_HORIZONTAL_MAP.put("center", new Alignmentable() {
            public void setAlignment(CellStyle style) {
                style.setAlignment(AlignmentState.getHorizontalValue("center"));
            }
        });

        ALIGNMENT_HORIZONTAL_MAP.put("automatic", new Alignmentable() {
            public void setAlignment(CellStyle style) {
            }
        });

        ALIGNMENT_HORIZONTAL_MAP.put(DEFAULT_ELEMENT, new Alignmentable() {
            public void setAlignment(CellStyle style) {
            }
        });
    }

    /**
     * Keyed by lowercased NumberFormat value, or by "number" for any pattern holding '#' or '%';
     * the named entries ignore the format argument and apply a fixed format, and the fallback
     * leaves the style untouched.
     */
    static private Map formatMap = new LinkedHashMap();
    static {
        formatMap.put("general", new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
                // Index 0 is POI's built-in General format.
                style.setDataFormat((short) 0x0);
            }
        });

        formatMap.put("number", new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
                String fstr = replaceNumberFlag(format);
                // getFormat returns the index of the pattern in the workbook's format table,
                // adding the pattern if it is not there yet.
                DataFormat df = wb.createDataFormat();
                short formatIndex = df.getFormat(fstr);
                style.setDataFormat(formatIndex);
            }
        });

        // Reached only for the literal value "percent", since any format holding '%' goes to
        // "number". It gets POI's built-in "0.00%", as the spreadsheet's named Percent format is.
        formatMap.put("percent", new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
                style.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00%"));
            }
        });

        // The currency and date entries register a fixed pattern in the workbook on each call, the
        // same way custom patterns are registered.
        formatMap.put("general currency", new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
                DataFormat df = wb.createDataFormat();
                style.setDataFormat(df.getFormat("¥###0.00"));
            }
        });

        formatMap.put("euro currency", new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
                DataFormat df = wb.createDataFormat();
                style.setDataFormat(df.getFormat("€###0.00"));
            }
        });

        formatMap.put("general date", new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
                DataFormat df = wb.createDataFormat();
                style.setDataFormat(df.getFormat("yyyy/m/d"));
            }
        });

        formatMap.put(DEFAULT_ELEMENT, new DataFormatable() {
            public void setFormat(HSSFWorkbook wb, CellStyle style, String format) {
            }
        });

    }

    // Replaces the last '#' (when not at the start) with '0'.
    private static String replaceNumberFlag(String format) {
        // Example: "###.##" has its last '#' at index 5 and becomes "###.#0"; "0.00%" has no '#',
        // so i is -1 and the text comes back unchanged, as does a single '#' at index 0.
        int i = format.lastIndexOf("#");
        String fstr = format;
        if (i > 0) {
            fstr = format.substring(0, i) + 0 + format.substring(i + 1, format.length());
        }
        return fstr;
    }

    /**
     * Borders are applied in list order, so a later entry for the same side overwrites an earlier
     * one; each Position, once lowercased, has to be one of borderMap's keys.
     */
    public static void buildBorder(CellStyle style, Style xmlstyle) {
        List list = xmlstyle.getBorders();
        if (list != null) {
            for (int i = 0 ; i < list.size() ; i ++) {
                Border border = (Border) list.get(i);
                Borderable styleable = (Borderable) borderMap.get(border.getPosition().toLowerCase());
                // The lookup key for BorderState is the line style and weight strings joined, e.g.
                // "Continuous" and "1" give "Continuous1".
                styleable.setBorder(style, BorderState.getValue(border.getLineStyle() + border.getWeight()));
            }
        } else {
            // With no border list, all four sides are set to no border.
            Borderable styleable = (Borderable) borderMap.get(DEFAULT_ELEMENT);
            styleable.setBorder(style, CellStyle.BORDER_NONE);
        }
    }

    /**
     * With an Alignment present, both Vertical and Horizontal are lowercased and looked up, so
     * both must be set and match a key; without one, the fallback entries centre vertically and
     * leave the horizontal alignment as it was.
     */
    public static void buildAlignment(CellStyle style, Style xmlstyle) {
        Alignment alignment = xmlstyle.getAlignment();
        if (alignment != null) {
            Alignmentable vstyleable = (Alignmentable) ALIGNMENT_VERTICAL_MAP.get(alignment.getVertical().toLowerCase());
            vstyleable.setAlignment(style);
            Alignmentable hstyleable = (Alignmentable) ALIGNMENT_HORIZONTAL_MAP.get(alignment.getHorizontal().toLowerCase());
            hstyleable.setAlignment(style);
        } else {
            Alignmentable vstyleable = (Alignmentable) ALIGNMENT_VERTICAL_MAP.get(DEFAULT_ELEMENT);
            vstyleable.setAlignment(style);
            Alignmentable hstyleable = (Alignmentable) ALIGNMENT_HORIZONTAL_MAP.get(DEFAULT_ELEMENT);
            hstyleable.setAlignment(style);
        }
    }

    public static void buildInterior(CellStyle style, Style xmlstyle, Colorable colorable) {
        Interior interior = xmlstyle.getInterior();
        if (interior != null) {
            // Colorable turns the Interior colour text into the short colour index POI expects.
            style.setFillForegroundColor(colorable.getColor(interior.getColor()));
        } else {
            // Without an Interior element, the foreground fill colour is fixed at 25% grey. Only
            // the foreground colour is set here.
            style.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
        }
    }

    /**
     * Each call creates a new font in the workbook and attaches it to the style, so styles never
     * share a font object.
     */
    public static void buildFont(HSSFWorkbook workbook, CellStyle cellStyle, Style xmlstyle, Colorable colorable) {
        HSSFFont hfont;
        Font font = xmlstyle.getFont();
        if (font != null) {
            hfont = workbook.createFont();
            // The size text must be an integer; its absolute value is used, so "-12" and "12" both
            // give 12 points.
            short size = (short) Math.abs(Integer.parseInt(font.getSize()));
            hfont.setFontHeightInPoints(size);
            hfont.setFontName(font.getFontName());
            // Bold must be numeric text parsed as a short, e.g. "700", which is stored as the bold
            // weight.
            hfont.setBoldweight(Short.valueOf(font.getBold()));
            hfont.setColor(colorable.getColor(font.getColor()));
            hfont.setItalic(Boolean.parseBoolean(font.getItalic()));
            // Underline is set only for "true" in any case; other values leave the new font's
            // underline as POI created it.
            if (StringUtils.equalsIgnoreCase(font.getUnderline(), "true")) {
                hfont.setUnderline(HSSFFont.U_SINGLE);
            }

        } else {
            hfont = createDefaultFont(workbook);
        }
        cellStyle.setFont(hfont);
    }

    /**
     * Fallback font: a fixed font name, 12 points, normal weight, not italic, automatic colour, no
     * underline.
     */
    private static HSSFFont createDefaultFont(HSSFWorkbook workbook) {
        HSSFFont hfont = workbook.createFont();
        hfont.setFontName("宋体");
        hfont.setFontHeightInPoints((short) 12);
        hfont.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
        hfont.setItalic(false);
        hfont.setColor(HSSFColor.AUTOMATIC.index);
        hfont.setUnderline(HSSFFont.U_NONE);
        return hfont;
    }

    public static void buildProtection(CellStyle cellStyle, Style xmlstyle) {
        Protection protection = xmlstyle.getProtection();
        // Only "1" locks the cell; any other value, or no Protection element, leaves the style's
        // locked flag as it was.
        if (protection != null && StringUtils.equalsIgnoreCase("1", protection.getProtected())) {
            cellStyle.setLocked(true);
        }
    }

    /**
     * Does nothing without a NumberFormat. Lowercasing lets named formats such as "General Date"
     * match their keys. Example: "#,##0.00" contains '#', goes to "number", and its last '#' at
     * index 3 becomes '0', giving "#,#00.00".
     */
    public static void buildNumerFormat(HSSFWorkbook workbook, CellStyle cellStyle, Style style) {
        NumberFormat numberFormat = style.getNumberFormat();
        if (numberFormat != null) {
            String format = numberFormat.getFormat().toLowerCase();
            String formattype;
            if (format.indexOf("#") > -1 || format.indexOf("%") > -1) {
                formattype = "number";
            } else {
                formattype = format;
            }
            DataFormatable df = (DataFormatable) formatMap.get(formattype);
            df.setFormat(workbook, cellStyle, format);
        }
    }

    /**
     * Prints what the replaceNumberFlag replacement gives for "####": the last '#', at index 3,
     * becomes '0', so "###0" is printed.
     */
    public static void main(String[] args) {
        String format = "####";
        String fstr = format;
        int i = format.lastIndexOf("#");
        if (i > 0) {
            fstr = format.substring(0, i) + 0 + format.substring(i + 1, format.length());
        }
        System.out.println(fstr);
    }
}
