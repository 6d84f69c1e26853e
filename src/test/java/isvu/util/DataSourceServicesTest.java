/*
 * Feeds four missing-name reports into DataSourceServices.appendNotDescribedValueElement, using
 * one error document for en and four maps that are passed along to every call. The document is
 * then turned into an HTML page through MultiLangXMLException and the missingLangData stylesheet.
 * The test checks the grouping by table and that each value appears once.
 */
package isvu.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.xml.XML2HTMLConverter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Names missing in a document's language are collected into one error document, each value once,
 * and shown to the user as an HTML page (katalog/missingLangData.xsl).
 */
class DataSourceServicesTest {

	@Test
	void missingNamesAreListedOncePerValue(@TempDir File dir) throws Exception {
		Document greske = DataSourceServices.createErrorDocument("en");
		// The same four maps and the same document go into every call below.
		Map tablice = new HashMap(), stupci = new HashMap(), padezi = new HashMap(), vrijednosti = new HashMap();
		// Worked example: orgJed value 36 twice, orgJed 37, and pred 5 make two tables and three
		// distinct values.
		String[][] prijave = {{"orgJed", "nazOrgJed", "36"}, {"orgJed", "nazOrgJed", "36"}, {"orgJed", "nazOrgJed", "37"}, {"pred", "nazPred", "5"}};
		for (int i = 0; i < prijave.length; i++) {
			DataSourceServices.appendNotDescribedValueElement(tablice, stupci, padezi, greske,
				new DataSourceServices.NotDescribedValue(prijave[i][0], prijave[i][1], prijave[i][1], "no",
					new String[] {"sif"}, new String[] {prijave[i][2]}), vrijednosti);
		}
		// The root gets one child per table, so 2 for orgJed and pred.
		assertEquals(2, greske.getDocumentElement().getChildNodes().getLength());
		// The duplicate 36 adds no second element, which leaves 3.
		assertEquals(3, greske.getElementsByTagName("vrijednost").getLength());

		File html = new File(dir, "potvrdaLangErr.html");
		XML2HTMLConverter.transform(new MultiLangXMLException(greske).getUnknownNames(),
			ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), html.getPath());
		String stranica = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8);
		assertTrue(stranica.contains("Tablica orgJed") && stranica.contains("Tablica pred"));
		// split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
		// exactly how many cells hold 36.
		assertEquals(1, stranica.split("<td>36</td>", -1).length - 1);
	}
}
