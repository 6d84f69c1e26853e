/*
 * Builds reports from the results of a survey processing run for one organisational unit, survey,
 * academic year and teaching element. obradaVUSirovihPodataka produces the stored result: it
 * fetches the raw survey XML, attaches the survey structure, runs two stored XSL transforms, and
 * then upserts the zipped summary and the teacher addendum into rezultatObradeAnkete with
 * tipObrade 'V'. ispisAnketaVUExcel and ispisVUObradjenihPodatakaXml read that same row back,
 * unzip it and parse it as cp1250. The first renders it into a temporary .xls sheet and opens it;
 * the second saves it to a file. So processing must run before either reader, or they fail with an
 * XML read error. ispisVUSirovihPodataka skips processing and saves the raw XML as is.
 */
package isvu.app.standalone.gui.report.anketa;

import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.ZipUtilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.util.xml.anketa.anketavu.Anketa;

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
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every method is static and gets its whole context from the key fields passed in, so the class
 * holds no state between calls.
 */
public class AnketaVUReport {
  /**
   * Obrada podataka ankete za VU (zasad ne radi nista).
   */
  public static void obradaAnketeVU() {
  }
  
  /**
   * Ispisuje obradjene rezultate ankete za VU u excel datoteku i otvara je.
   */
  public static void ispisAnketaVUExcel(
      IntegerField sifAnketa,
      IntegerField sifOrgJed,
      SmallintField akGodina,
      CharField oznElustNast,
      SmallintField rbrElUstNast
      ) throws SQLException, CustomException {
    // The wfields array binds the single column in the SELECT list to xmlRezultatAnkete, so its
    // order must match the selected columns.
    LongvarbinaryField xmlRezultatAnkete = new LongvarbinaryField();
    WrapperField[] wfields = {xmlRezultatAnkete};
    DbStatement.executeSelectIntoAndRelease("SELECT xmlRezultatObrade " +
      "FROM rezultatObradeAnkete " + 
      "WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted() + 
      "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() +
      "   AND akGodina = " + akGodina.getQuotedFormatted() +
      "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() +
      "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() +
      "   AND tipObrade = 'V'", wfields);
    String xmlRezultatString = null;
    try {
      // The stored bytes are the zip made by ZipUtilities.compressByteArray in
      // obradaVUSirovihPodataka, and this reverses that step.
      xmlRezultatString = new String(ZipUtilities.decompressByteArray((byte[])xmlRezultatAnkete.getValue()));
    } catch (IOException ioe) {
      throw new CustomException("Za vrijeme dekompresije dogodila se pogre\u0161ka: \n" + ioe.getMessage());
    }
    Document xmlRezultat = null; 
    try {
      // If parsing fails, the usual cause is that no processed row exists yet, so the message
      // tells the user to run the VU processing first.
      xmlRezultat = XMLServices.loadXMLDocument(xmlRezultatString, "cp1250");
    }catch (Exception e) {
      throw new CustomException("Pogre\u0161ka pri \u010ditanju XML dokumenta: \n" + e.toString() + 
        "\n\nPotrebno je najprije pokrenuti obradu podataka za VU.");
    }
    File excelTempFile = null;
    String excelTempFileName = null;
    FileOutputStream fileOutputStream = null;
    try {
      // Create file 
      excelTempFile = File.createTempFile("preview", ".xls");
      excelTempFileName = excelTempFile.getAbsolutePath();
      excelTempFile.deleteOnExit();
      fileOutputStream = new FileOutputStream(excelTempFileName);
    } catch (IOException io) {
      throw new CustomException("Za vrijeme otvaranja excel dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + io.getMessage());
    }
    HSSFWorkbook workBook = new HSSFWorkbook();
    HSSFSheet sheet = workBook.createSheet();
    int rowNo = 0;
    // POI measures column width in 1/256 of a character, so 5 * 720 = 3600 is about 14 characters
    // for column 0 and 5 * 600 = 3000 is about 11 for column 1.
    sheet.setColumnWidth((short)0, (short)(5 * 720));
    sheet.setColumnWidth((short)1, (short)(5 * 600));
    // style1 fills the section title rows, style2 the column header rows, and style3 the teacher
    // and course rows of the last section.
    HSSFCellStyle style1 = workBook.createCellStyle();
    style1.setFillForegroundColor((short)49);
    style1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
    HSSFCellStyle style2 = workBook.createCellStyle();
    style2.setFillForegroundColor((short)26);   
    style2.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
    style2.setAlignment(HSSFCellStyle.ALIGN_CENTER);
    HSSFCellStyle style3 = workBook.createCellStyle();
    style3.setFillForegroundColor((short)41);   
    style3.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
    style3.setAlignment(HSSFCellStyle.ALIGN_LEFT);
    
    HSSFRow row = sheet.createRow((short)rowNo);
    // rowNo++ is postfix, so both the first and last row of the region are the old rowNo. With
    // rowNo = 0 this merges row 0, columns 0 to 6, into one title cell, and rowNo then becomes 1.
    // The same pattern is used for every merged row below.
    sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo++, (short)6));
    HSSFCell cell = row.createCell((short)0);
    cell.setCellValue(new HSSFRichTextString("Op\u0107i podaci o anketi"));
    cell.setCellStyle(style1);
    
    // ispis anketa
    NodeList nodes = null;
    try {
      // Only the first opciPodaci element is read. Its children are taken by position, counting
      // text nodes as well as elements, so the stored XML must hold these fields in a fixed order
      // with no whitespace between them. Any added child shifts every index used below.
      nodes = xmlRezultat.getElementsByTagName("opciPodaci").item(0).getChildNodes();
    
    row = sheet.createRow((short)rowNo);
    // Columns 2 to 6 are merged so the value in column 2 has room, while column 1 keeps a separate
    // value.
    sheet.addMergedRegion(new Region(rowNo, (short)2, rowNo++, (short)6));
    row.createCell((short)0).setCellValue(new HSSFRichTextString("Anketa"));
    // getFirstChild is the text node of the element, so an empty element gives null here. The
    // NullPointerException that follows is caught at the end of this block.
    Node node = nodes.item(0).getFirstChild();
    row.createCell((short)1).setCellValue(new HSSFRichTextString(node.getNodeValue()));
    node = nodes.item(1).getFirstChild();
    row.createCell((short)2).setCellValue(new HSSFRichTextString(node.getNodeValue()));
    
    row = sheet.createRow((short)rowNo);
    sheet.addMergedRegion(new Region(rowNo, (short)2, rowNo++, (short)6));
    row.createCell((short)0).setCellValue(new HSSFRichTextString("VU"));
    
    node = nodes.item(2).getFirstChild();
    row.createCell((short)1).setCellValue(new HSSFRichTextString(node.getNodeValue()));
    node = nodes.item(3).getFirstChild();
    row.createCell((short)2).setCellValue(new HSSFRichTextString(node.getNodeValue()));
    
    
    // The academic year row is not merged. Column 1 holds the year pair and column 2 holds the
    // semester.
    row = sheet.createRow((short)rowNo++);
    row.createCell((short)0).setCellValue(new HSSFRichTextString("AkGod/Sem"));
    node = nodes.item(6).getFirstChild();
    short akGod = Short.parseShort(node.getNodeValue());
    // The year text is parsed as a short and shown with the next year, so a value N becomes
    // "N/N+1". Text that is not a number throws NumberFormatException, which the catch below does
    // not handle.
    row.createCell((short)1).setCellValue(new HSSFRichTextString(akGod + "/" + (akGod + 1)));
    
    node = nodes.item(7).getFirstChild();
    // Only the exact text "1" maps to the winter semester. Any other value is shown as summer.
    row.createCell((short)2).setCellValue(new HSSFRichTextString(node.getNodeValue().equals("1") ? "Zimski" : "Ljetni"));
    
    row = sheet.createRow((short)rowNo++);
    row.createCell((short)0).setCellValue(new HSSFRichTextString("Po\u010detak ankete"));
    node = nodes.item(9).getFirstChild();
    row.createCell((short)1).setCellValue(new HSSFRichTextString(node.getNodeValue()));
    
    row = sheet.createRow((short)rowNo++);
    row.createCell((short)0).setCellValue(new HSSFRichTextString("Kraj ankete"));
    node = nodes.item(10).getFirstChild();
    row.createCell((short)1).setCellValue(new HSSFRichTextString(node.getNodeValue()));
    
    row = sheet.createRow((short)rowNo++);
    // getElementsByTagName searches the whole document, so the first brojPristupnika element found
    // anywhere is used.
    nodes = xmlRezultat.getElementsByTagName("brojPristupnika");
    node = nodes.item(0).getFirstChild();
    row.createCell((short)0).setCellValue(new HSSFRichTextString("Broj pristupnika"));
    // The count is stored as a number cell rather than text, so Excel can compute with it.
    row.createCell((short)1).setCellValue((new Integer(node.getNodeValue())).intValue());
    
    row = sheet.createRow((short)rowNo++);
    nodes = xmlRezultat.getElementsByTagName("brojNastavnika");
    node = nodes.item(0).getFirstChild();
    row.createCell((short)0).setCellValue(new HSSFRichTextString("Broj nastavnika"));
    row.createCell((short)1).setCellValue((new Integer(node.getNodeValue())).intValue());
    
    row = sheet.createRow((short)rowNo++);
    nodes = xmlRezultat.getElementsByTagName("ukupanBrojOdgovora");
    node = nodes.item(0).getFirstChild();
    row.createCell((short)0).setCellValue(new HSSFRichTextString("Broj odgovora"));
    row.createCell((short)1).setCellValue((new Integer(node.getNodeValue())).intValue());
    } catch (NullPointerException e) {
      // The rethrown message takes the label in column 0 of the row being filled when the null
      // appeared. For example, if the Anketa value is missing, the message ends with "Anketa".
      throw new NullPointerException("Nedostaje podatak: " + row.getCell(0).getStringCellValue());
    }
    //Kraj header
    
    // Ispis rezultata prema skupini procjenjivaca
    row = sheet.createRow((short)rowNo);
    // This starts the per-group section with a merged title row, followed by a header row for
    // columns 0 to 6.
    sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo++, (short)6));
    cell = row.createCell((short)0);
    cell.setCellValue(new HSSFRichTextString("Rezultati prema skupini procjeniva\u010da"));
    cell.setCellStyle(style1);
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
    cell.setCellValue(new HSSFRichTextString("mod"));
    cell.setCellStyle(style2);
    cell = row.createCell((short)4);
    cell.setCellValue(new HSSFRichTextString("min"));
    cell.setCellStyle(style2);
    cell = row.createCell((short)5);
    cell.setCellValue(new HSSFRichTextString("max"));
    cell.setCellStyle(style2);
    cell = row.createCell((short)6);
    cell.setCellValue(new HSSFRichTextString("tekstPitanje"));
    cell.setCellStyle(style2);
    
    // Both lists come from the first matching element only. catalogNodes is reused by all three
    // result sections to look up question text.
    nodes = xmlRezultat.getElementsByTagName("rezultatiPremaSkupiniProcjenjivaca").item(0).getChildNodes();
    NodeList catalogNodes = xmlRezultat.getElementsByTagName("katalog").item(0).getChildNodes();
    // Each child of the section becomes one sheet row. A text node has no attributes, so
    // getAttributes would return null and the next call would fail; the section must therefore
    // contain only elements.
    for (int i = 0; i < nodes.getLength(); i++) {
      row = sheet.createRow((short)rowNo++);
      NamedNodeMap attrs = nodes.item(i).getAttributes();
      Node node = attrs.getNamedItem("sifPitanje");
      // sifPitanje is required in each row. A missing or non-numeric value stops the report,
      // because only the header block catches NullPointerException.
      row.createCell((short)0).setCellValue((new Integer(node.getNodeValue())).intValue());
      // search for tekstPitanje
      for (int j = 0; j < catalogNodes.getLength(); ++j) {
        NamedNodeMap catalogAttrs = catalogNodes.item(j).getAttributes();
        Node catalogNode = catalogAttrs.getNamedItem("sifPitanje");
        if (node.getNodeValue().equals(catalogNode.getNodeValue())) {
          catalogNode = catalogAttrs.getNamedItem("tekst");
          row.createCell((short)6).setCellValue(new HSSFRichTextString(catalogNode.getNodeValue()));
          break;
        }
      }
      // Each statistic is optional here. A missing attribute leaves its cell empty, while a value
      // that is present is parsed as a double.
      node = attrs.getNamedItem("avg");
      if (node != null) {
        row.createCell((short)1).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
      node = attrs.getNamedItem("stdev");
      if (node != null) {
        row.createCell((short)2).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
      node = attrs.getNamedItem("mod");
      if (node != null) {
        row.createCell((short)3).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
      node = attrs.getNamedItem("min");
      if (node != null) {
        row.createCell((short)4).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
      node = attrs.getNamedItem("max");
      if (node != null) {
        row.createCell((short)5).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
    }
    // end rezultatiPremaSkupiniProcjenjivaca
    
    // rezultati prema cjelokupnom uzorku
    row = sheet.createRow((short)rowNo);
    // The whole-sample section uses the same layout as the section above, but column 4 holds n and
    // column 5 is left blank.
    sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo++, (short)6));
    cell = row.createCell((short)0);
    cell.setCellValue(new HSSFRichTextString("Rezultati prema cjelokupnom uzorku"));
    cell.setCellStyle(style1);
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
    cell.setCellValue(new HSSFRichTextString("mod"));
    cell.setCellStyle(style2);
    cell = row.createCell((short)4);
    cell.setCellValue(new HSSFRichTextString("n"));
    cell.setCellStyle(style2);
    cell = row.createCell((short)5);
    // Column 5 has no data in this section, so its header cell is blank but still styled, which
    // keeps the header band unbroken.
    cell.setCellValue(new HSSFRichTextString(""));
    cell.setCellStyle(style2);
    cell = row.createCell((short)6);
    cell.setCellValue(new HSSFRichTextString("tekstPitanje"));
    cell.setCellStyle(style2);
    
    nodes = xmlRezultat.getElementsByTagName("rezultatiPremaCjelokupnomUzorku").item(0).getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      row = sheet.createRow((short)rowNo++);
      NamedNodeMap attrs = nodes.item(i).getAttributes();
      Node node = attrs.getNamedItem("sifPitanje");
      row.createCell((short)0).setCellValue((new Integer(node.getNodeValue())).intValue());
      
      // search for tekstPitanje
      for (int j = 0; j < catalogNodes.getLength(); ++j) {
        NamedNodeMap catalogAttrs = catalogNodes.item(j).getAttributes();
        Node catalogNode = catalogAttrs.getNamedItem("sifPitanje");
        if (node.getNodeValue().equals(catalogNode.getNodeValue())) {
          catalogNode = catalogAttrs.getNamedItem("tekst");
          row.createCell((short)6).setCellValue(new HSSFRichTextString(catalogNode.getNodeValue()));
          break;
        }
      }
      
      node = attrs.getNamedItem("avg");
      if (node != null) {
        row.createCell((short)1).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
      node = attrs.getNamedItem("stdev");
      if (node != null) {
        row.createCell((short)2).setCellValue((new Double(node.getNodeValue())).doubleValue());
      }
      node = attrs.getNamedItem("mod");
      if (node != null) {
        // Here mod is parsed as an Integer, not a Double, so a decimal value such as "3.5" throws
        // NumberFormatException.
        row.createCell((short)3).setCellValue((new Integer(node.getNodeValue())).intValue());
      }
      node = attrs.getNamedItem("n");
      if (node != null) {
        // n is written as a whole number, and it is skipped when the attribute is absent.
        row.createCell((short)4).setCellValue((new Integer(node.getNodeValue())).intValue());
      }
    }
    // end rezultati prema cjelokupnom uzorku
    
    // rezultati prema nastavniku na predmetu
    row = sheet.createRow((short)rowNo);
    // In the last section each teacher and course element gets its own block: four info rows, a
    // header row, and then one row for each question child.
    sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo++, (short)6));
    cell = row.createCell((short)0);
    cell.setCellValue(new HSSFRichTextString("Rezultati prema nastavniku na predmetu"));
    cell.setCellStyle(style1);
    
    // The attributes read in this block (teacher mark, first and last name, course code and name,
    // and the two student counts) are all required, because each value is read without a null
    // check.
    nodes = xmlRezultat.getElementsByTagName("rezultatiPremaNastavnikPredmet").item(0).getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      row = sheet.createRow((short)rowNo);
      // The name in column 2 spans columns 2 to 6, so long names stay on one line.
      sheet.addMergedRegion(new Region(rowNo, (short)2, rowNo++, (short)6));
      cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("Nastavnik"));
      cell.setCellStyle(style3);
      NamedNodeMap attrs = nodes.item(i).getAttributes();
      Node node = attrs.getNamedItem("oznNastavnik");
      cell = row.createCell((short)1);
      cell.setCellValue(new HSSFRichTextString(node.getNodeValue()));
      cell.setCellStyle(style3);
      node = attrs.getNamedItem("imeNastavnik");
      Node node2 = attrs.getNamedItem("prezNastavnik");
      cell = row.createCell((short)2);
      // The first and last name are joined with one space into a single cell.
      cell.setCellValue(new HSSFRichTextString(node.getNodeValue() + " " + node2.getNodeValue()));
      cell.setCellStyle(style3);
      
      row = sheet.createRow((short)rowNo);
      sheet.addMergedRegion(new Region(rowNo, (short)2, rowNo++, (short)6));
      cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("Predmet"));
      cell.setCellStyle(style3);
      attrs = nodes.item(i).getAttributes();
      node = attrs.getNamedItem("sifPred");
      cell = row.createCell((short)1);
      // setCellValue has no Integer overload, so the value is unboxed and widened to double and
      // stored as a number.
      cell.setCellValue(new Integer(node.getNodeValue()));
      cell.setCellStyle(style3);
      
      attrs = nodes.item(i).getAttributes();
      node = attrs.getNamedItem("nazPred");
      cell = row.createCell((short)2);
      cell.setCellValue(new HSSFRichTextString(node.getNodeValue()));
      cell.setCellStyle(style3);
      
      row = sheet.createRow((short)rowNo);
      // This first region does not advance rowNo, so both merges land on the same row. The label
      // takes columns 0 to 2 and the value takes columns 3 to 6, and only the second call moves
      // rowNo on.
      sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo, (short)2));
      sheet.addMergedRegion(new Region(rowNo, (short)3, rowNo++, (short)6));
      cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("Broj studenata koji su upisali predmet"));
      cell.setCellStyle(style3);
      attrs = nodes.item(i).getAttributes();
      node = attrs.getNamedItem("upisaloStud");
      cell = row.createCell((short)3);
      // The enrolled-student count is stored as a numeric cell through the same unboxing to
      // double.
      cell.setCellValue(new Integer(node.getNodeValue()));
      cell.setCellStyle(style3);
      
      row = sheet.createRow((short)rowNo);
      sheet.addMergedRegion(new Region(rowNo, (short)0, rowNo, (short)2));
      sheet.addMergedRegion(new Region(rowNo, (short)3, rowNo++, (short)6));
      cell = row.createCell((short)0);
      cell.setCellValue(new HSSFRichTextString("Broj studenata koji mogu pristupiti anketi"));
      cell.setCellStyle(style3);
      attrs = nodes.item(i).getAttributes();
      node = attrs.getNamedItem("mozePristupitiStud");
      cell = row.createCell((short)3);
      cell.setCellValue(new Integer(node.getNodeValue()));
      cell.setCellStyle(style3);
      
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
      // Columns 4 and 5 have no data in this section, so their headers are blank but styled.
      cell.setCellValue(new HSSFRichTextString(""));
      cell.setCellStyle(style2);
      cell = row.createCell((short)5);
      cell.setCellValue(new HSSFRichTextString(""));
      cell.setCellStyle(style2);
      cell = row.createCell((short)6);
      cell.setCellValue(new HSSFRichTextString("tekstPitanje"));
      cell.setCellStyle(style2);
      
      // The children of the teacher element are per-question results, and like the other sections
      // they must all be elements.
      NodeList childNodes = nodes.item(i).getChildNodes();
      for (int k = 0; k < childNodes.getLength(); ++k) {
        row = sheet.createRow((short)rowNo++);
        NamedNodeMap childAttrs = childNodes.item(k).getAttributes();
        Node childAttr = childAttrs.getNamedItem("sifPitanje");
        row.createCell((short)0).setCellValue((new Integer(childAttr.getNodeValue())).intValue());
        for (int j = 0; j < catalogNodes.getLength(); ++j) {
          NamedNodeMap catalogAttrs = catalogNodes.item(j).getAttributes();
          Node catalogNode = catalogAttrs.getNamedItem("sifPitanje");
          if (childAttr.getNodeValue().equals(catalogNode.getNodeValue())) {
            catalogNode = catalogAttrs.getNamedItem("tekst");
            row.createCell((short)6).setCellValue(new HSSFRichTextString(catalogNode.getNodeValue()));
            break;
          }
        }
        // Unlike the earlier sections, avg, stdev and n have no null check here, so each question
        // row must carry all three.
        childAttr = childAttrs.getNamedItem("avg");
        row.createCell((short)1).setCellValue((new Double(childAttr.getNodeValue())).doubleValue());
        childAttr = childAttrs.getNamedItem("stdev");
        row.createCell((short)2).setCellValue((new Double(childAttr.getNodeValue())).doubleValue());
        childAttr = childAttrs.getNamedItem("n");
        row.createCell((short)3).setCellValue((new Integer(childAttr.getNodeValue())).intValue());
      }
    }
    // end rezultati prema nastavniku na predmetu
    
    
    sheet.autoSizeColumn(6);
    try {
      // The file is complete only after close, so the viewer is started after both calls succeed.
      workBook.write(fileOutputStream);
      fileOutputStream.close();
    } catch (IOException io) {
      throw new CustomException("Za vrijeme pisanja u excel dokument dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + io.getMessage());
    }
    // The absolute temp path is passed to OSCall.startBrowser to open the finished sheet.
    OSCall.startBrowser(excelTempFileName);
  }
  
  /**
   * Sprema obradjene rezultate ankete za VU u XML datoteku.
   */
  public static void ispisVUObradjenihPodatakaXml(
      IntegerField sifAnketa,
      IntegerField sifOrgJed,
      SmallintField akGodina,
      CharField oznElustNast,
      SmallintField rbrElUstNast,
      String xmlPath
      ) throws SQLException, CustomException {
    // One outer try covers the read, unzip and save. An IOException from decompression and one
    // from writing therefore share the same message about writing the XML file.
    try {
      LongvarbinaryField xmlRezultatAnkete = new LongvarbinaryField();
      WrapperField[] wfields = {xmlRezultatAnkete};
      DbStatement.executeSelectIntoAndRelease("SELECT xmlRezultatObrade " +
        "FROM rezultatObradeAnkete " + 
        "WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted() + 
        "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() +
        "   AND akGodina = " + akGodina.getQuotedFormatted() +
        "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() +
        "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() +
        "   AND tipObrade = 'V'", wfields);
      // This reads the same row and zip as ispisAnketaVUExcel, so the processing step must have
      // run first.
      String xmlRezultatString = new String(ZipUtilities.decompressByteArray((byte[])xmlRezultatAnkete.getValue()));
      Document xmlRezultat = null;
      try {
        xmlRezultat = XMLServices.loadXMLDocument(xmlRezultatString, "cp1250");
      } catch (Exception e) {
        throw new CustomException("Pogre\u0161ka pri \u010ditanju XML dokumenta: \n" + e.toString() + 
          "\n\nPotrebno je najprije pokrenuti obradu podataka za VU.");
      }
      // The document is written to xmlPath exactly as stored, with no sheet conversion.
      XMLServices.saveXMLDocument(xmlRezultat, xmlPath, "cp1250", "windows-1250");
    } catch (IOException e) {
      throw new CustomException("Ulazno/izlazna pogre\u0161ka pri pisanju u XML datoteku:\n" + e.toString());
    } catch (TransformerException e) {
      throw new CustomException("Pogre\u0161ka transformacije pri pisanju u XML datoteku:\n" + e.toString());
    }
  }

  
  /**
   * Obradjuje sirove podatke ankete za VU i sprema rezultat u tablicu rezultatObradeAnkete.
   */
  public static void obradaVUSirovihPodataka(
      IntegerField sifAnketa,
      IntegerField sifOrgJed,
      SmallintField akGodina,
      CharField oznElustNast,
      SmallintField rbrElUstNast
      ) throws SQLException, CustomException {
    // dohvat sirovih podataka ankete
    Document xmlRezultat = Anketa.createReport(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast);
    XMLServices.pomocniIspis(xmlRezultat, "e:/aaa/anketaVuSiroviData.xml");
    // dohvat strukture ankete i xsl-ova za obradu sumarnih podataka
    CharField xmlStrukturaAnkete = new CharField();
    CharField xslProracunVU = new CharField();
    CharField xslProracunDodatakZaNastVU = new CharField();
    WrapperField[] wfields = {xmlStrukturaAnkete, xslProracunVU, xslProracunDodatakZaNastVU};
    // All three columns come from one anketaXsl row chosen by survey only, so every unit and year
    // shares the same structure and transforms.
    DbStatement.executeSelectIntoAndRelease("SELECT xmlStrukturaAnkete "+
        "    , xslProracunVU "+
        "    , xslProracunDodatakZaNastVU " + 
        " FROM anketaXsl" + " WHERE sifAnketa = " + sifAnketa.getQuotedFormatted(), wfields);
    // Only the structure column is checked for null here; the two XSL columns are passed on to the
    // parser without a check.
    if (xmlStrukturaAnkete.isNull())
      throw new CustomException("Nije mogu\u0107e napraviti obradu rezultata ankete jer " + 
        "\nnije objavljena struktura izvje\u0161taja za nastavnika.");
    Document xmlStrukturaAnketeDoc = XMLServices.loadXMLDocument(xmlStrukturaAnkete.getString(), "cp1250");
    Document xslProracunVUDoc = XMLServices.loadXMLDocument(xslProracunVU.getString(), "cp1250");
    Document xslProracunDodatakZaNastVUDoc = XMLServices.loadXMLDocument(xslProracunDodatakZaNastVU.getString(), "cp1250");
    // iz xmlStrukturaAnketeDoc kopira se cvor 'strukturaAnkete' (kako bi
    // kasnije u ispisu imali opise pitanja)
    
    NodeList anketaNodes = xmlRezultat.getElementsByTagName("anketa");
    NodeList strukturaNodes = xmlStrukturaAnketeDoc.getElementsByTagName("strukturaAnkete");
    Node anketaNode = anketaNodes.item(0);
    Node strukturaNode = strukturaNodes.item(0);
    // A node from another Document cannot be appended directly, so importNode makes a deep copy
    // owned by xmlRezultat. The copy is then added under the first anketa element.
    Node importedStructNode = xmlRezultat.importNode(strukturaNode, true);
    anketaNode.appendChild(importedStructNode);
    XMLServices.pomocniIspis(xmlRezultat, "e:/tmp/aaa/anketaVuSiroviData2.xml");
    
    XMLServices.pomocniIspis(xslProracunVUDoc, "e:/tmp/aaa/xslProracunVUDoc.xml");
    XMLServices.pomocniIspis(xmlRezultat, "e:/tmp/aaa//xmlRezultat.xml");
    
    Document finalSumarniVUXmlRezultat = null;
    try {
      // The second transform reads this summary rather than the raw data, so the order of the two
      // transforms matters.
      finalSumarniVUXmlRezultat = XMLServices.transform(xmlRezultat, xslProracunVUDoc);
    } catch (TransformerException e) {
      throw new CustomException("Pogre\u0161ka nastala za vrijeme izrade sumarnih podataka za VU:\n" + e.toString());
    }
    Document finalDodatakNastXmlRezultat = null;
    String xmlStringSumarniVU = null;
    String xmlStringDodatakNast = null;
    
    byte [] xmlSumarniByte = null;
    try {
      finalDodatakNastXmlRezultat = XMLServices.transform(finalSumarniVUXmlRezultat, xslProracunDodatakZaNastVUDoc);
    } catch (TransformerException e) {
      throw new CustomException("Pogre\u0161ka nastala za vrijeme izrade dodatnih podataka za nastavnika:\n" + e.toString());
    }
    try {
      // Both results are serialised as cp1250 strings. Only the summary is zipped, under the entry
      // name rezAnketeVU.xml, which the readers above unzip; the teacher addendum is stored as
      // plain bytes.
      xmlStringSumarniVU = XMLServices.getStringXMLDocument(finalSumarniVUXmlRezultat, "cp1250");
      xmlStringDodatakNast = XMLServices.getStringXMLDocument(finalDodatakNastXmlRezultat, "cp1250");
      xmlSumarniByte = ZipUtilities.compressByteArray(xmlStringSumarniVU.getBytes(), "rezAnketeVU.xml");
    } catch(IOException e) {
      throw new CustomException(e.toString());
    } catch (TransformerException e) {
      throw new CustomException(e.toString());
    }
    // upis rezultata u tablicu
    DbPreparedStatement stat = new DbPreparedStatement();
    // The row key includes tipObrade 'V', the same filter both readers use to find this result.
    stat.prepareStatement("UPDATE rezultatObradeAnkete " + 
      "SET xmlRezultatObrade = ? " + 
      "  , xmlDodatakZaNast = ? " + 
      "WHERE sifOrgJed = " + sifOrgJed.getQuotedFormatted() + 
      "   AND sifAnketa = " + sifAnketa.getQuotedFormatted() +
      "   AND akGodina = " + akGodina.getQuotedFormatted() +
      "   AND oznElustNast = " + oznElustNast.getQuotedFormatted() +
      "   AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() +
      "   AND tipObrade = 'V'");
    // Each stream is given its exact byte length, so the driver reads the whole array.
    stat.getPreparedStatement().setBinaryStream(1, new ByteArrayInputStream(xmlSumarniByte), xmlSumarniByte.length);
    stat.getPreparedStatement().setBinaryStream(2, new ByteArrayInputStream(xmlStringDodatakNast.getBytes()), xmlStringDodatakNast.getBytes().length);
    // This works as an update-or-insert: if no row matches the key, the update count is 0 and a
    // new row is inserted.
    int found = stat.executeUpdate();
    if (found == 0) {
      // zapis jos ne postoji, dodaje se novi
      stat.prepareStatement("INSERT INTO rezultatObradeAnkete VALUES (" +
         sifOrgJed.getQuotedFormatted() + "," +
         sifAnketa.getQuotedFormatted() + "," +
         akGodina.getQuotedFormatted() + "," +
         oznElustNast.getQuotedFormatted() + "," +
         rbrElUstNast.getQuotedFormatted() + ",'V'," +
         "?, ? )");
      stat.getPreparedStatement().setBinaryStream(1, new ByteArrayInputStream(xmlSumarniByte), xmlSumarniByte.length);
      stat.getPreparedStatement().setBinaryStream(2, new ByteArrayInputStream(xmlStringDodatakNast.getBytes()), xmlStringDodatakNast.getBytes().length);
      stat.executeUpdate();
    }
  }
  
  /**
   * Saves the raw survey data for the five keys to xmlPath, without attaching the structure and
   * without running either transform.
   */
  public static void ispisVUSirovihPodataka(
      IntegerField sifAnketa,
      IntegerField sifOrgJed,
      SmallintField akGodina,
      CharField oznElustNast,
      SmallintField rbrElUstNast,
      String xmlPath
      ) throws SQLException, CustomException {
    // dohvat sirovih podataka ankete
    Document xmlRezultat = Anketa.createReport(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast);
            
    try {
      // Both IOException and TransformerException from saving are wrapped in CustomException with
      // a message for the user.
      XMLServices.saveXMLDocument(xmlRezultat, xmlPath, "cp1250", "windows-1250");
    } catch (IOException e) {
      throw new CustomException("Ulazno/izlazna pogre\u0161ka pri pisanju u XML datoteku:\n" + e.toString());
    } catch (TransformerException e) {
      throw new CustomException("Pogre\u0161ka transformacije pri pisanju u XML datoteku:\n" + e.toString());
    }
  }
}
