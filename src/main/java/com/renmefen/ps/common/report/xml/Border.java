/*
 * Holds the four string attributes of one border: position, line style, color and weight. Every
 * field starts null and is stored and returned only through its plain setter and getter, with no
 * checks or conversion.
 */
package com.renmefen.ps.common.report.xml;

public class Border {
	/* position */
	private String position;
	/* lineStyle */	
	private String lineStyle;
	/* color */
	private String color;
	/* weight */
	private String weight;

	public String getPosition() {
		return position;
	}

	public String getLineStyle() {
		return lineStyle;
	}

	public String getColor() {
		return color;
	}

	public String getWeight() {
		return weight;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setLineStyle(String lineStyle) {
		this.lineStyle = lineStyle;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

}
