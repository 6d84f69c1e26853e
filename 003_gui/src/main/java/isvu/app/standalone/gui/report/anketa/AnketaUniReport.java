/*
 * Aggregates survey processing results for a university-level unit from the results already stored
 * for its subunits, and exports that aggregate as an XML file or as a temporary Excel sheet.
 * obradaUniSirovihPodataka calls createZbirSvihVU to gather every subunit's decompressed result of
 * type 'V' under one ankete root. It then adds the survey structure, runs two XSL transforms
 * loaded from anketaXsl, and writes both outputs into rezultatObradeAnkete as a row of type 'U'.
 * The two export methods read that 'U' row back by the same five key values, so processing must
 * run before them. Their parse-error message tells the user to run UNI processing first.
 */
package isvu.app.standalone.gui.report.anketa;

import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.ZipUtilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.xml.transform.TransformerException;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static methods and no fields, so calls share no state except the database rows they
 * read and write.
 */
public class AnketaUniReport {

  public static void obradaAnketeUni() {
  }


  /**
   * Builds the university-level result in four steps: collect subunit results, attach the survey
   * structure, transform twice, then update the stored row or insert it. Every failure reaches the
   * caller as CustomException or SQLException.
   */
  public static void obradaUniSirovihPodataka(IntegerField sifAnketa, IntegerField sifOrgJed, SmallintField akGodina, 
    CharField oznElustNast, SmallintField rbrElUstNast) throws SQLException, CustomException {
    
    // Runs before anything is read or written here. It throws CustomException when no subunit row
    // of type 'V' matches, so in that case no stylesheet is loaded and the database is not
    // changed.
    Document xmlZbirSvihVU = createZbirSvihVU(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast);
    
    CharField xmlStrukturaAnkete = new CharField();
    CharField xslProracunUni = new CharField();
    CharField xslProracunDodatakZaNastUni = new CharField();

    WrapperField[] wfields = {
      xmlStrukturaAnkete, xslProracunUni, xslProracunDodatakZaNastUni
    };

    // Looks up the row by sifAnketa alone and fills the three CharFields in the order they appear
    // in wfields, so that array's order must match the column list.
    DbStatement.executeSelectIntoAndRelease(
      "SELECT " +
      "xmlStrukturaAnkete     , " +
      "xslProracunUni     , " +
      "xslProracunDodatakZaNastUni  " +
      "FROM anketaXsl " +
      "WHERE sifAnketa = " + sifAnketa.getQuotedFormatted()
      , wfields);
    // All three stored texts are parsed as cp1250, the same encoding used when the results are
    // written back below.
    Document xmlStrukturaAnketeDoc = XMLServices.loadXMLDocument(xmlStrukturaAnkete.getString(), "cp1250");

    Document xslProracunUniDoc = XMLServices.loadXMLDocument(xslProracunUni.getString(), "cp1250");

    Document xslProracunDodatakZaNastUniDoc = 
      XMLServices.loadXMLDocument(xslProracunDodatakZaNastUni.getString(), "cp1250");

    NodeList nodeList1 = xmlZbirSvihVU.getElementsByTagName("ankete");
    NodeList nodeList2 = xmlStrukturaAnketeDoc.getElementsByTagName("strukturaAnkete");

    Node node1;
    Node node2;
    Node importedStructNode;
    // item(0) takes the single ankete root that createZbirSvihVU created, and the first
    // strukturaAnkete element of the structure document.
    node1 = nodeList1.item(0);
    node2 = nodeList2.item(0);
    // A deep importNode is needed because DOM will not append a node owned by another Document.
    // After this, the aggregate's root holds the anketa children followed by one copy of the
    // structure.
    importedStructNode = xmlZbirSvihVU.importNode(node2, true);
    node1.appendChild(importedStructNode);

    Document sumarniUniXmlRezultat;
    try {
      // The first stylesheet sees the combined document: the per-subunit anketa elements plus
      // strukturaAnkete under ankete.
      sumarniUniXmlRezultat = XMLServices.transform(xmlZbirSvihVU, xslProracunUniDoc);
    }
    catch (TransformerException e) {
      throw new CustomException("Pogreška nastala za vrijeme izrade sumarnih podataka za Sveučilište:\n" + e.toString());
    }

    Document dodatakNastXmlRezultatUni;
    byte[] xmlSumarniByte = null;
    String xmlStringSumarniUni = null;
    String xmlStringDodatakNastUni = null;

    try {
      // The second stylesheet is applied to the summary output, not to the raw aggregate, so it
      // can only use what the first transform produced.
      dodatakNastXmlRezultatUni = XMLServices.transform(sumarniUniXmlRezultat, xslProracunDodatakZaNastUniDoc);
      xmlSumarniByte = null;
      xmlStringSumarniUni = null;
      xmlStringDodatakNastUni = null;
    }
    catch (TransformerException e) {
      throw new CustomException("Pogreška nastala za vrijeme izrade dodatnih podataka za nastavnika:\n" +
        e.toString());
    }

    // pretvori u byte array
    try {
      // Both result documents are serialized as cp1250 text before they are stored.
      xmlStringSumarniUni = XMLServices.getStringXMLDocument(sumarniUniXmlRezultat, "cp1250");
      xmlStringDodatakNastUni = XMLServices.getStringXMLDocument(dodatakNastXmlRezultatUni, "cp1250");
      // Only the summary is zipped, under the entry name rezAnketeUni.xml. The teacher supplement
      // is stored as plain bytes, so code that reads xmlDodatakZaNast must not decompress it,
      // while xmlRezultatObrade must be decompressed, as the export methods below do.
      xmlSumarniByte = ZipUtilities.compressByteArray(xmlStringSumarniUni.getBytes(), "rezAnketeUni.xml");
    }
    catch (IOException e) {
      throw new CustomException(e.toString());
    }
    catch (TransformerException e) {
      throw new CustomException(e.toString());
    }

    // spremi rezultate u bazu
    DbPreparedStatement stat = new DbPreparedStatement();
    // The five key values plus tipObrade 'U' identify the target row. The two XML columns are the
    // only bound parameters, numbered 1 and 2.
    stat.prepareStatement("UPDATE rezultatObradeAnkete SET xmlRezultatObrade = ? " + 
      "  , xmlDodatakZaNast = ? " + 
      "WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted() +
      "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() + 
      "   AND akGodina = " + akGodina.getQuotedFormatted() +
      "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() + 
      "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + 
      "   AND tipObrade = 'U'");

    // Each stream is given the full array length, so the whole compressed summary and the whole
    // supplement are sent.
    stat.getPreparedStatement().setBinaryStream(1, new ByteArrayInputStream(xmlSumarniByte), xmlSumarniByte.length);
    stat.getPreparedStatement().setBinaryStream(2, 
      new ByteArrayInputStream(xmlStringDodatakNastUni.getBytes()), xmlStringDodatakNastUni.getBytes().length);

    // found is the number of updated rows. Zero means no 'U' row exists yet for this key, which
    // happens on the first run.
    int found = stat.executeUpdate();

    if (found==0) {
      // The INSERT names no columns, so it relies on the table's column order: the five keys, then
      // tipObrade, then the two XML columns. Reordering the table's columns would put values in
      // the wrong places.
      stat.prepareStatement("INSERT INTO rezultatObradeAnkete VALUES (" +  
        sifOrgJed.getQuotedFormatted() + "," + sifAnketa.getQuotedFormatted() + "," + akGodina.getQuotedFormatted() + 
        "," + oznElustNast.getQuotedFormatted() + "," + rbrElUstNast.getQuotedFormatted() + "," + 
        "'U',?, ? )");

      // Re-preparing the statement discards the earlier bindings, so both binary parameters are
      // bound again before the insert.
      stat.getPreparedStatement().setBinaryStream(1, new ByteArrayInputStream(xmlSumarniByte), xmlSumarniByte.length);
      stat.getPreparedStatement().setBinaryStream(2, new ByteArrayInputStream(xmlStringDodatakNastUni.getBytes()), 
        xmlStringDodatakNastUni.getBytes().length);

      stat.executeUpdate();
    }

  }



  // stvara dokument koji sadrzi rezultate obrade (tipObrade 'V') svih podjedinica zadane organizacijske jedinice
  // svaki dohvaceni rezultat procitan je u XML i nadovezan na lokalni root element ankete
  private static Document createZbirSvihVU(
    IntegerField sifAnketa, IntegerField sifNadOrgJed, SmallintField akGodina,  
    CharField oznElustNast, SmallintField rbrElUstNast) throws CustomException, SQLException {

    Document zbirSvihVuXmlDoc = null;

    zbirSvihVuXmlDoc = XMLServices.getEmptyDocument();

    Element rootElement = null;

    IntegerField sifVU = new IntegerField();

    // The root is named ankete because the caller later finds it with
    // getElementsByTagName("ankete").
    rootElement = zbirSvihVuXmlDoc.createElement("ankete");
    zbirSvihVuXmlDoc.appendChild(rootElement);

    WrapperField[] wfields = {
      sifVU
    };

    // dohvaca sve obradjene ankete za sve podjedinice od sifNadOrgJed,
    // odnosno za samu sifNadOrgJed ako je njezina vrsta 27
    DbCursor dbc = new DbCursor();
    // Binds each row's sifOrgJed into sifVU. Inside the parentheses AND binds tighter than OR, so
    // the query matches direct children of sifNadOrgJed, or sifNadOrgJed itself only when its
    // sifVrOrgJed is 27.
    dbc.openAndRelease(
      "SELECT rezultatObradeAnkete.sifOrgJed " + 
      " FROM rezultatObradeAnkete, orgJed " + 
      " WHERE rezultatObradeAnkete.sifOrgJed = orgJed.sifOrgJed" + 
      " AND (orgJed.sifNadOrgJed = " + sifNadOrgJed.getQuotedFormatted() +
      "      OR orgJed.sifVrOrgJed = 27 AND orgJed.sifOrgJed = " + sifNadOrgJed.getQuotedFormatted() + ")" +
      " AND sifAnketa = " + sifAnketa.getQuotedFormatted() + 
      " AND akGodina = " + akGodina.getQuotedFormatted() + 
      " AND oznElustNast = " + oznElustNast.getQuotedFormatted() +
      " AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + 
      " AND tipObrade = 'V'"     
    , wfields);

    // Fails before the loop, so the caller never gets an ankete root without anketa children.
    if (dbc.getRowCount()==0) {
      // ako nista nije nadjeno stavi poruku
      throw new CustomException(new String(
        "Nije moguće obaviti obradu podataka za UNI!\n\n"+
        "Nema organizacijske podjedinice za koju je obrađena anketa\n"+
        "niti je visoko učilište sveučilište iz Upisnika za koje je obrađena anketa."));
    }

    LongvarbinaryField xmlRezultatAnketeByte = new LongvarbinaryField();
    String xmlRezultatString;

    // Each fetchNext refreshes sifVU, and that value drives the single-row select below.
    // Reassigning wfields inside the loop only prepares that inner select.
    while (dbc.fetchNext()) {
      // za svaku podjedinicu
      // dohvati obradu iz tablice rezultatObradeAnkete
      wfields = new WrapperField[] {
        xmlRezultatAnketeByte
      };

      // nadji obradu iz baze za trenutnu podjedinicu
      DbStatement.executeSelectIntoAndRelease(
        "SELECT xmlRezultatObrade FROM rezultatObradeAnkete WHERE sifOrgJed = " + sifVU.getQuotedFormatted() + 
        "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() + 
        "   AND akGodina = " + akGodina.getQuotedFormatted() +
        "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() + 
        "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + 
        "   AND tipObrade = 'V'"
      , wfields);

      // cita i dekomprimira xml obrade podjedinice
      xmlRezultatString = null;
      try {
        // The stored blob is zipped, so it is decompressed before being turned into text. An
        // IOException here becomes CustomException and stops the whole aggregation.
        xmlRezultatString = new String(ZipUtilities.decompressByteArray((byte[]) xmlRezultatAnketeByte.getValue()));
      }
      catch (IOException ioe) {
        throw new CustomException("Za vrijeme dekompresije dogodila se pogreška: \n" + ioe.getMessage());
      }

      // ucitaj xml kao dokument
      Document xmlRezultatVUAnketeDoc = null;
      xmlRezultatVUAnketeDoc = XMLServices.loadXMLDocument(xmlRezultatString, "cp1250");

      // stvori novi element anketa za svaki dohvaceni rezultat
      Element anketaElement = zbirSvihVuXmlDoc.createElement("anketa");
      // novonastali element nadovezi u root
      rootElement.appendChild(anketaElement);

      // iz rezultata podjedinice prenesi opciPodaci, rezultatiPremaSkupiniProcjenjivaca
      // i rezultatiPremaCjelokupnomUzorku

      // opci podaci
      NodeList nodeList2 = xmlRezultatVUAnketeDoc.getElementsByTagName("opciPodaci");
      // Only the first occurrence of each tag is copied. Any later elements with the same name in
      // a subunit result are ignored.
      Node node2 = nodeList2.item(0);
      Node importedStructNode = zbirSvihVuXmlDoc.importNode(node2, true);
      anketaElement.appendChild(importedStructNode);

      nodeList2 = xmlRezultatVUAnketeDoc.getElementsByTagName("rezultatiPremaSkupiniProcjenjivaca");
      node2 = nodeList2.item(0);
      importedStructNode = zbirSvihVuXmlDoc.importNode(node2, true);
      anketaElement.appendChild(importedStructNode);

      nodeList2 = xmlRezultatVUAnketeDoc.getElementsByTagName("rezultatiPremaCjelokupnomUzorku");
      node2 = nodeList2.item(0);
      importedStructNode = zbirSvihVuXmlDoc.importNode(node2, true);
      anketaElement.appendChild(importedStructNode);

    }


    // The returned document is later changed by the caller, which appends strukturaAnkete to its
    // root.
    return zbirSvihVuXmlDoc;

  }





  // dohvaca obradjene podatke za UNI iz tablice rezultatObradeAnkete
  // i ispisuje ih u XML datoteku
  public static void ispisUniObradjenihPodatakaXml(IntegerField sifAnketa, IntegerField sifOrgJed, SmallintField akGodina, 
    CharField oznElustNast, SmallintField rbrElUstNast, String xmlPath) throws SQLException, CustomException {

    try {

      // nadji obradu iz baze za zadanu orgJed
      LongvarbinaryField xmlRezultatAnkete = new LongvarbinaryField();

      WrapperField[] wfields = {
        xmlRezultatAnkete
      };
      // Reads the 'U' row that obradaUniSirovihPodataka stores, using the same five key values.
      DbStatement.executeSelectIntoAndRelease(
        "SELECT xmlRezultatObrade FROM rezultatObradeAnkete WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted() + 
        "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() + 
        "   AND akGodina = " + akGodina.getQuotedFormatted() +
        "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() + 
        "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + 
        "   AND tipObrade = 'U'"
      , wfields);

      // cita i dekomprimira xml obrade
      String xmlRezultatString = new String(ZipUtilities.decompressByteArray((byte[]) xmlRezultatAnkete.getValue()));

      // ucitaj xml kao dokument
      Document xmlRezultat = null;

      try {
        // Any exception from parsing is wrapped together with a hint to run UNI processing first.
        xmlRezultat = XMLServices.loadXMLDocument(xmlRezultatString, "cp1250");
      }
      catch (Exception e) {
        throw new CustomException("Pogreška pri čitanju XML dokumenta: \n" + e.toString() + 
          "\n\nPotrebno je najprije pokrenuti obradu podataka za UNI.");
      }

      // IOException and TransformerException from saving are turned into CustomException by the
      // outer handlers.
      XMLServices.saveXMLDocument(xmlRezultat, xmlPath, "cp1250", "windows-1250");

    }
    catch (IOException e) {
      // Also catches decompression failures, even though the message speaks of writing the file.
      throw new CustomException("Ulazno/izlazna pogreška pri pisanju u XML datoteku:\n" + e.toString());
    }
    catch (TransformerException e) {
      throw new CustomException("Pogreška transformacije pri pisanju u XML datoteku:\n" + e.toString());
    }

  }


  // dohvaca obradjene podatke za UNI iz tablice rezultatObradeAnkete,
  // ispisuje ih u privremeni excel dokument i otvara ga
  public static void ispisUniExcel(IntegerField sifAnketa, IntegerField sifOrgJed, SmallintField akGodina, 
    CharField oznElustNast, SmallintField rbrElUstNast) throws SQLException, CustomException {

    // Reads the same stored 'U' summary as ispisUniObradjenihPodatakaXml, lays out a general-data
    // block and a per-question table on one sheet, then opens the file.
    try {

      // nadji obradu iz baze za zadanu orgJed
      LongvarbinaryField xmlRezultatAnkete = new LongvarbinaryField();

      WrapperField[] wfields = {
        xmlRezultatAnkete
      };
      DbStatement.executeSelectIntoAndRelease(
        "SELECT xmlRezultatObrade FROM rezultatObradeAnkete WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted() + 
        "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() + 
        "   AND akGodina = " + akGodina.getQuotedFormatted() +
        "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() + 
        "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + 
        "   AND tipObrade = 'U'"
      , wfields);

      // cita i dekomprimira xml obrade
      String xmlRezultatString = new String(ZipUtilities.decompressByteArray((byte[]) xmlRezultatAnkete.getValue()));

      // ucitaj xml kao dokument
      Document xmlRezultat = null;

      File excelTempFile = null;
      String excelTempFileName = null;
      FileOutputStream fileOutputStream = null;

      try {

        xmlRezultat = XMLServices.loadXMLDocument(xmlRezultatString, "cp1250");

      }
      catch (Exception e) {
        throw new CustomException("Pogreška pri čitanju XML dokumenta: \n" + e.toString() + 
          "\n\nPotrebno je najprije pokrenuti obradu podataka za UNI.");
      }

      // priredi otvaranje tmp excel dokumenta

      try {
        // The file goes to the default temp directory with prefix preview and suffix .xls.
        // deleteOnExit removes it when the JVM exits, so the opened preview does not persist after
        // the application closes.
        excelTempFile = File.createTempFile("preview", ".xls");
        excelTempFileName = excelTempFile.getAbsolutePath();
        excelTempFile.deleteOnExit();

        // otvori output stream za pisanje u temp dokument
        fileOutputStream = new FileOutputStream(excelTempFileName);

      }
      // u slučaju iznmimke u postupku otvaranja excel dokumenta baci exception
      catch (IOException io) {
        throw new CustomException ("Za vrijeme otvaranja excel dokumenta dogodila se nepredviđena pogreška: \n" + 
          io.getMessage());
      }


      // xml dekodiran i spremljen u xmlRezultat
      // Pretvaranje xml doc u HSSF tablicu          



      HSSFWorkbook workBook = new HSSFWorkbook();
      // rowNo always holds the index of the next free row, so each createRow that uses rowNo++
      // moves the layout down by one.
      HSSFSheet sheet = workBook.createSheet();

      int rowNo = 0;


      // definiraj stil za naslove u tablici
      HSSFCellStyle style1 = workBook.createCellStyle();
      style1.setFillForegroundColor((short)49);
      style1.setFillPattern((short)1);

      // definiraj stil za zaglavlje stupaca (centrirano)
      HSSFCellStyle style2 = workBook.createCellStyle();
      style2.setFillForegroundColor((short)26);
      style2.setFillPattern((short)1);
      style2.setAlignment((short)2);

      HSSFRow row = sheet.createRow((short)rowNo);
      // rowNo++ is evaluated after the first argument, so both ends of the region are the same
      // row. For example, with rowNo 0 this merges row 0, columns 0 to 5, and leaves rowNo at 1.
      sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo++, (short)5));
      HSSFCell cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("Opći podaci o anketi") );
      cell.setCellStyle(style1);

      // nadi cvor opciPodaci
      NodeList nodeList1 = xmlRezultat.getElementsByTagName("opciPodaci").item(0).getChildNodes();
      Node node1;


      row = sheet.createRow((short)rowNo);

      // Merges columns 2 to 5 of this row only, so the survey code spans the remaining width. The
      // OrgJed row below does the same.
      sheet.addMergedRegion(new Region(rowNo, (short)2, rowNo++, (short)5));

      row.createCell((short)0).setCellValue(new HSSFRichTextString("Anketa") );

      // node1 je ime ankete
      node1 = nodeList1.item(0).getFirstChild();
      row.createCell((short)1).setCellValue(new HSSFRichTextString(node1.getNodeValue()) );

      // node1 je sifAnketa
      node1 = nodeList1.item(1).getFirstChild();
      row.createCell((short)2).setCellValue(new HSSFRichTextString(node1.getNodeValue()) );


      row = sheet.createRow((short)rowNo);

      sheet.addMergedRegion(new Region(rowNo, (short)2, rowNo++, (short)5));

      row.createCell((short)0).setCellValue(new HSSFRichTextString("OrgJed") );

      // node1 je ime orgjed
      node1 = nodeList1.item(2).getFirstChild();
      row.createCell((short)1).setCellValue(new HSSFRichTextString(node1.getNodeValue()) );

      // node1 je rbr ustrojbe
      node1 = nodeList1.item(3).getFirstChild();
      row.createCell((short)2).setCellValue(new HSSFRichTextString(node1.getNodeValue()) );

      row = sheet.createRow((short)rowNo++);
      row.createCell((short)0).setCellValue(new HSSFRichTextString("AkGod/Sem") );
      // node1 je sifAkGod
      node1 = nodeList1.item(4).getFirstChild();
      // A non-numeric year throws NumberFormatException, which is unchecked and is not turned into
      // CustomException here.
      short akGod = Short.parseShort(node1.getNodeValue());
      // Shows the stored year and the next year joined by a slash, for example 12 becomes "12/13".
      row.createCell((short)1).setCellValue(new HSSFRichTextString(akGod + "/" + (akGod + 1)) );
      // node1 je sem id
      node1 = nodeList1.item(5).getFirstChild();
      // Only "1" gives Zimski. Every other value, including an unexpected one, is shown as Ljetni.
      row.createCell((short)2).setCellValue(new HSSFRichTextString(node1.getNodeValue().equals("1") ? "Zimski" : "Ljetni") );

      row = sheet.createRow((short)rowNo++);
      row.createCell((short)0).setCellValue(new HSSFRichTextString("Početak ankete") );
      // node1 je dat pocetka
      node1 = nodeList1.item(6).getFirstChild();
      row.createCell((short)1).setCellValue(new HSSFRichTextString(node1.getNodeValue()) );

      row = sheet.createRow((short)rowNo++);
      row.createCell((short)0).setCellValue(new HSSFRichTextString("Kraj ankete") );
      // node1 je dat kraja
      node1 = nodeList1.item(7).getFirstChild();
      row.createCell((short)1).setCellValue(new HSSFRichTextString(node1.getNodeValue()) );

      row = sheet.createRow((short)rowNo++);
      row.createCell((short)0).setCellValue(new HSSFRichTextString("Vrsta ispitanika") );
      // node1 je vrsta ispitanika
      node1 = nodeList1.item(8).getFirstChild();
      // Values other than 1, 2 and 3 leave column 1 of this row empty.
      if (node1.getNodeValue().equals("1")) {
        row.createCell((short)1).setCellValue(new HSSFRichTextString("Studenti") );
      }
      else if (node1.getNodeValue().equals("2")) {
        row.createCell((short)1).setCellValue(new HSSFRichTextString("Nastavnici") );
      }
      else if (node1.getNodeValue().equals("3")) {
        row.createCell((short)1).setCellValue(new HSSFRichTextString("Poslodavci") );
      }

      row = sheet.createRow((short)rowNo++);
      row.createCell((short)0).setCellValue(new HSSFRichTextString("Grupa ispitanika") );
      // node1 je grupa ispitanika
      node1 = nodeList1.item(9).getFirstChild();
      // Only "1" means all respondents. Any other value is shown as a given list.
      row.createCell((short)1).setCellValue(new HSSFRichTextString(
        node1.getNodeValue().equals("1")? "Svi":"Navedeni u popisu"  ) 
      );


      row = sheet.createRow((short)rowNo++);
      row.createCell((short)0).setCellValue(new HSSFRichTextString("Anonimna") );
      // node1 je identifikator anonimnosti
      node1 = nodeList1.item(10).getFirstChild();
      // Only "D" is shown as Da. Every other value is shown as Ne.
      row.createCell((short)1).setCellValue(new HSSFRichTextString(
        node1.getNodeValue().equals("D")? "Da":"Ne"  ) 
      );



      row = sheet.createRow((short)rowNo);

      // Section title row for the per-question table, merged across columns 0 to 5 like the first
      // title.
      sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo++, (short)5));

      cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("Rezultati prema cjelokupnom uzorku"));
      cell.setCellStyle(style1);

      // red sa zaglavljem stupaca
      row = sheet.createRow((short)rowNo++);
      cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("sifPitanje"));
      cell.setCellStyle(style2);
      cell = row.createCell((short)1);
      cell.setCellValue(new HSSFRichTextString("avg"));
      cell.setCellStyle(style2);
      cell = row.createCell((short)2);
      cell.setCellValue(new HSSFRichTextString("stdev"));
      cell.setCellStyle(style2);
      cell = row.createCell((short)3);
      cell.setCellValue(new HSSFRichTextString("n"));
      cell.setCellStyle(style2);
      cell = row.createCell((short)4);
      // The two empty header cells still get style2, so the header fill spans all six columns.
      cell.setCellValue(new HSSFRichTextString(""));
      cell.setCellStyle(style2);
      cell = row.createCell((short)5);
      cell.setCellValue(new HSSFRichTextString(""));
      cell.setCellStyle(style2);


      // nadji cvor rezultati prema cjelokupnom uzorku item je 0
      nodeList1 = xmlRezultat.getElementsByTagName("rezultatiPremaCjelokupnomUzorku").item(0).getChildNodes();

      NamedNodeMap atr1;

      // Each child of the first rezultatiPremaCjelokupnomUzorku becomes one row. getAttributes is
      // null for non-element nodes, so the children must all be elements. Each must also carry
      // sifPitanje, avg, stdev and n, because a missing attribute makes getNamedItem return null.
      for (int i = 0; i < nodeList1.getLength(); i++) {

        // Row indexes are cast to short, so the layout assumes fewer than 32768 rows in total.
        row = sheet.createRow((short)rowNo++);

        // atributi za item i
        atr1 = nodeList1.item(i).getAttributes();

        // node1 je sifPitanje
        node1 = atr1.getNamedItem("sifPitanje");
        // Question codes and counts are written as integers, and avg and stdev as doubles, so
        // Excel treats them as numbers. A value that fails to parse throws an unchecked
        // NumberFormatException.
        row.createCell((short)0).setCellValue((new Integer(node1.getNodeValue())).intValue());


        // node1 je avg
        node1 = atr1.getNamedItem("avg");
        row.createCell((short)1).setCellValue((new Double( node1.getNodeValue())).doubleValue());

        // node1 je stdev
        node1 = atr1.getNamedItem("stdev");
        row.createCell((short)2).setCellValue((new Double( node1.getNodeValue())).doubleValue());

        // node1 je n
        node1 = atr1.getNamedItem("n");
        row.createCell((short)3).setCellValue((new Integer( node1.getNodeValue())).intValue());


      }

      // Widths are in 1/256 of a character, so 3700 is about 14 characters and 3000 about 12. The
      // other columns keep the default width.
      sheet.setColumnWidth((short) 0, (short) 3700);
      sheet.setColumnWidth((short) 1, (short) 3000);



      try {
  
        // spremi temp HSSFWorkbook u temp excel file
        workBook.write(fileOutputStream);
        // Closing the stream writes the workbook fully to disk before the path is handed to
        // OSCall.startBrowser.
        fileOutputStream.close();
      
      }
      // u slučaju iznmimke u postupku zatvaranja excel dokumenta baci exception
      catch (IOException io) {
        throw new CustomException ("Za vrijeme pisanja u excel dokument dogodila se nepredviđena pogreška: \n" + 
          io.getMessage());
      }

      // otvori browser na url temp filea
      OSCall.startBrowser(excelTempFileName);


    }
    catch (IOException e) {
      // Catches IOException from decompressing the stored summary. Temp-file and write failures
      // are already wrapped by the inner handlers above.
      throw new CustomException("Ulazno/izlazna pogreška pri pisanju u XML datoteku:\n" + e.toString());
    }

  }


}
