/*
 * Wraps a list of row maps as a Jasper data source so each report field is read from its map by
 * key; it only passes the list to the parent.
 */
package isvu.util.jasper.prijavnice;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Izvor podataka za Jasper izvještaj prijavnica: svaki redak je mapa u kojoj je ključ ime polja
 * izvještaja (JMBAG, imeStud, prezStud, nazPred, datumRok, barcode1...).
 */
public class PrijavniceSourceData extends JRMapCollectionDataSource {

	public PrijavniceSourceData(List<Map<String, ?>> podaci) {
		super(podaci);
	}
}
