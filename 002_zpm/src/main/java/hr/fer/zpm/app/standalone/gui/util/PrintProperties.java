package hr.fer.zpm.app.standalone.gui.util;

/**
 * Oznaka razreda koji izrađuju ispise i čitaju korisničke parametre ispisa
 * (print.paperSize, print.paperOrientation, print.fontSize, print.fontName,
 * print.page) koje postavlja dijalog parametara.
 */
public interface PrintProperties {
}
