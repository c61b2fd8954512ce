/*
 * Collects one style's font attributes as text with no parsing or defaults. Each field stays null
 * until its setter is called, so null marks an attribute the template did not supply; the
 * builder's defaults, such as 宋体 at 12 points, apply then.
 */
package com.renmefen.ps.common.report.xml;

/**
 * Holds the font attributes as raw strings; StyleBuilder.buildFont converts them.
 */
public class Font {
	/* size */
	private String size;
	/* fontName */
	private String fontName;
	/* bold */
	private String bold;
	/* color */
	private String color;
	/* italic */
	private String italic;
	/* underline */
	private String underline;

	public String getSize() {
		return size;
	}

	public String getFontName() {
		return fontName;
	}

	public String getBold() {
		return bold;
	}

	public String getColor() {
		return color;
	}

	public String getItalic() {
		return italic;
	}

	public String getUnderline() {
		return underline;
	}

	/**
	 * Size is text such as "14", which StyleBuilderTest expects to become a 14-point font.
	 */
	public void setSize(String size) {
		this.size = size;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setBold(String bold) {
		this.bold = bold;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setItalic(String italic) {
		this.italic = italic;
	}

	public void setUnderline(String underline) {
		this.underline = underline;
	}

}
