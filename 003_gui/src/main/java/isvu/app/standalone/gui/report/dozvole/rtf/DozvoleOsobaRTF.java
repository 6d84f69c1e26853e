/*
 * Writes an A4 RTF report that lists each person with permissions at the institution held in
 * Globals.temUstanova, and what those permissions cover. init opens the document on the given
 * stream and then runs napraviIzvjestajODozvolama. That method adds the title block, loads all
 * data from the database into OsobaDozvoleReport objects and renders one five-column table per
 * person, after which finish closes the document. The loader fills two shared fields: a list kept
 * in the order the first database procedure returns, and a map keyed by person code. Later queries
 * use the map to attach functions, subjects, study elements and mentors, while rendering reads
 * only the list, so loading must come first.
 */
package isvu.app.standalone.gui.report.dozvole.rtf;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.RtfWriter2;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.dozvole.model.MentoriDozvoleReport;
import isvu.app.standalone.gui.report.dozvole.model.OsobaDozvoleReport;
import isvu.app.standalone.gui.report.dozvole.model.PredmetiDozvoleReport;
import isvu.app.standalone.gui.report.dozvole.model.SmjeroviDozvoleReport;
import isvu.app.standalone.gui.report.rtf.RtfFooter;
import isvu.app.standalone.gui.report.rtf.RtfHeader;
import isvu.app.standalone.gui.report.rtf.RtfReport;
import isvu.app.standalone.gui.util.Globals;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class DozvoleOsobaRTF extends RtfReport{
 private static Logger logger = Logger.getLogger(DozvoleOsobaRTF.class);
 /**
  * Static, so every instance of the class shares it; each init call replaces it, and dodajNaslov,
  * ispisiOsobu and finish all write to whichever document was created last.
  */
 protected static Document document; 
 
 /**
  * Persons in the order the listing procedure returned them; ispisiOsobu walks this list, so it
  * fixes the order of tables in the report. It is null until dodajPodatkeOOsobi runs.
  */
 private ArrayList<OsobaDozvoleReport> osobaLista;
 /**
  * Holds the same person objects as osobaLista, keyed by the formatted person code, so the later
  * result sets can find the owner of each row. A repeated code would leave two list entries but
  * only the later object in the map.
  */
 private HashMap<String, OsobaDozvoleReport> osobaMapa;
 
 /**
  * Creates the document and writer, then builds the whole report and closes it, so the RTF has
  * been written to out when this returns. Document takes margins as left, right, top, bottom: 2.54
  * cm at the sides and 1.54 cm at top and bottom, converted to points by cmToPoints.
  */
 protected void init(OutputStream out) throws DocumentException, SQLException, IOException{
  document=new Document(PageSize.A4, cmToPoints(2.54f), cmToPoints(2.54f), cmToPoints(1.54f), cmToPoints(1.54f));
  // Binds the RTF writer to the document so everything later added to it is encoded into out.
  RtfWriter2.getInstance(document, out);
  // Header and footer are configured while the document is still closed; body content comes only
  // after open(), since iText rejects add() on a document that is not open yet.
  new RtfHeader().dodajDozvoleVUHeader(document, "Izvještaj o dozvolama djelatnika");
  new RtfFooter().dodajISVUFooter(document);
  document.open();
  
  // A DocumentException or SQLException raised while building propagates out of init before finish
  // is reached, so the document is then not closed.
  napraviIzvjestajODozvolama();
  finish();
 }
 
 /**
  * Adds the institution block and the centred title; it must run after open() and is called first
  * so these lead the report. The parent unit's name (genOrgJed) goes on the first line and the
  * institution's own name on the second.
  */
 public void dodajNaslov() throws DocumentException{
  String nazivNadredjeneOrgJed= Globals.temUstanova.genOrgJed.nazOrgJed.getString();
  String nazivVU= Globals.temUstanova.nazOrgJed.getString();
        
  Paragraph zaglavlje= new Paragraph();
  Chunk ckNadredjena= new Chunk(nazivNadredjeneOrgJed, arialBold_12);
  Chunk ckVU= new Chunk(nazivVU, arialBold_12);
  // Today's date with two-digit day and month and a four-digit year, followed by a full stop,
  // giving text shaped like Datum ispisa: DD.MM.YYYY.
  Chunk ckDatum= new Chunk("Datum ispisa: "+DateField.formatDateTime(new Date(), "dd.MM.yyyy")+".", arialPlain_11); 
        
  // The 20 pt indent covers all three lines, because they share one paragraph and are split only
  // by Chunk.NEWLINE.
  zaglavlje.setIndentationLeft(20.0f);
  zaglavlje.add(ckNadredjena);
  zaglavlje.add(Chunk.NEWLINE);
  zaglavlje.add(ckVU);
  zaglavlje.add(Chunk.NEWLINE);
  zaglavlje.add(ckDatum);
  zaglavlje.add(Chunk.NEWLINE);
  document.add(zaglavlje);
  String naslov="DOZVOLE DJELATNIKA";
  Paragraph naslovP= new Paragraph(naslov, arialBold_12);
  // The 5 pt spacing above and below separates the title from the institution block and from the
  // first person table.
  naslovP.setSpacingBefore(5.0f);
  naslovP.setSpacingAfter(5.0f);
  naslovP.setAlignment(com.lowagie.text.Element.ALIGN_CENTER); 
  document.add(naslovP);
 }
 
 /**
  * Renders one table per person in osobaLista and adds each to the document once it is complete.
  * Column one holds a section label or a blank filler. Columns two to five hold either one 4-span
  * text cell or an ordinal, code, name and permission cell, so each row adds exactly five columns
  * of cells.
  */
 public void ispisiOsobu() throws DocumentException{
  OsobaDozvoleReport osoba=null;
  
  
  // Border for nearly every body cell; 15 is the sum of Rectangle's TOP, BOTTOM, LEFT and RIGHT
  // flags (1+2+4+8), so all four sides get the same style.
  RtfBorderGroup dotted=new RtfBorderGroup(15, 4, 1.0f, new Color(0,0,0));
  RtfCell mixedBorder=new RtfCell();
  // Border for the heading row: right, left and top (flags 8, 4 and 1) share one style, while the
  // bottom (flag 2) is given a different one.
  RtfBorderGroup mixedBorders=new RtfBorderGroup();
   mixedBorders.addBorder(8,4,1.0f, new Color(0, 0, 0) );
   mixedBorders.addBorder(4,4,1.0f, new Color(0, 0, 0) );
   mixedBorders.addBorder(1,4,1.0f, new Color(0, 0, 0) );
   mixedBorders.addBorder(2,7,1.0f, new Color(0, 0, 0) );
  mixedBorder.setBorders(mixedBorders);
    // One blank filler cell, added again in column one of every continuation row, so a section
    // label appears only on its first row. The 5 pt font and leading of 1 keep the filler from
    // making the row taller.
    RtfCell prazna=new RtfCell();
    Paragraph pprazan=new Paragraph(1.0f, "   ", arialPlain_5);
    prazna.add(pprazan);
    prazna.setBorders(dotted);
  
    
  for (int i=0;i<osobaLista.size();i++){
   osoba=osobaLista.get(i);
   // Persons with no function rows get no table, even if subjects, study elements or mentors were
   // loaded for them. The blanket flags are only read per function row at load time, so every
   // printed person has had them set.
   if ( osoba.getFunkcijeOsobe().size()>0 ){
    Table tab=new Table(5); // broj stupaca tablice
    tab.setBorderWidth(1.0f);
    tab.setBorderColor(new Color(205,205,205));
    tab.setWidth(100.0f); // sirina cijele tablice u postotku sirine stranice
    tab.setWidths(new float[]{13,5, 10,62, 10}); // sirina pojedinog stupca u postotku sirine cijele tablice, svi zbrojeni daju tocno 100%
    tab.setPadding(2.0f); // unutarnji razmak celije i sadrzaja
    tab.setTableFitsPage(true);
    
    // Heading row: person code in column one, then first name and surname spanning the other four
    // columns.
    RtfCell cell10=new RtfCell();    
    Paragraph p10=new Paragraph(1.0f,osoba.getOznakaOsobe(),arialBold_11 );
    p10.setAlignment(com.lowagie.text.Element.ALIGN_CENTER);
    cell10.add(p10);
    cell10.setBorders(mixedBorders);
   tab.addCell(cell10);    
    RtfCell cell11=new RtfCell();    
    Paragraph p11=new Paragraph(1.0f,osoba.getImeOsobe()+" "+osoba.getPrezimeOsobe(),arialBold_11 );
    p11.setIndentationLeft(5.0f);
    p11.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
    cell11.setColspan(4); 
    cell11.add(p11);
    cell11.setBorders(mixedBorders);
    tab.addCell(cell11);
    
    // Shown when the employment count taken at load time was zero, meaning no active or
    // still-valid record at this institution.
    if (!osoba.getAktivnoZaposlenje() ){
     RtfCell cell=new RtfCell();    
     Paragraph p=new Paragraph(1.0f,"Nema aktivno zaposlenje na visokom učilištu!",arialBold_11 );
     p.setIndentationLeft(5.0f);
     p.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
     cell.setColspan(5); 
     cell.add(p);
     cell.setBorders(dotted);
     tab.addCell(cell);
    }
    
    // One row per function; only the first carries the Dozvole label, and later ones start with
    // the shared blank cell.
    for (int j=0;j<osoba.getFunkcijeOsobe().size();j++){
     String funkcija=osoba.getFunkcijeOsobe().get(j);
     RtfCell cellp20=new RtfCell();     
      Paragraph p20=new Paragraph(1.0f, "Dozvole: ", arialPlain_10 );   
      p20.setIndentationLeft(5.0f);
      cellp20.add(p20);
      cellp20.setBorders(dotted);
      if (j==0)
       tab.addCell(cellp20);
      else
       tab.addCell(prazna);
      
      RtfCell funkcije=new RtfCell();     
      Paragraph p21=new Paragraph(1.0f, funkcija, arialPlain_10 );   
      p21.setIndentationLeft(5.0f);
      p21.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
      funkcije.setColspan(4);
      funkcije.add(p21);
      funkcije.setBorders(dotted);
      tab.addCell(funkcije);      
    }
    
    // The first clause runs one pass per subject; the second forces exactly one pass at k 0 when a
    // blanket flag is set. With an empty list and no blanket flag the condition fails at once, and
    // the whole section, label included, is left out. With 3 subjects the loop runs k = 0, 1, 2.
    for (int k=0;k<osoba.getPredmetiOsobe().size() || (k==0 && imaSvePredmete(osoba));k++){
     
     logger.debug("osoba.getPredmetiOsobe().size(); "+osoba.getPredmetiOsobe().size()+" za osobu; "+osoba.getOznakaOsobe());
     // predmet is null only on the forced pass for an empty list, and that pass stops at the break
     // before any row reads it.
     PredmetiDozvoleReport predmet=k<osoba.getPredmetiOsobe().size() ? osoba.getPredmetiOsobe().get(k) : null;
     RtfCell cellp30=new RtfCell();
      Paragraph p30=new Paragraph(1.0f, "Predmeti:", arialPlain_10 );   
      p30.setIndentationLeft(5.0f);
      cellp30.add(p30);
      cellp30.setBorders(dotted);
      if (k==0) 
       tab.addCell(cellp30);
      else
       tab.addCell(prazna);
      
      
      // The "all subjects" notice is written on the first pass. With an empty subject list the
      // loop runs once for the notice alone. "D" adds the view wording and "I" adds the edit wording, separately for
      // non-postgraduate (sviPredmeti) and postgraduate (sviPredmetiPDS) studies. Both can appear
      // in one sentence.
      if ( k==0 ){
       // Same test as imaSvePredmete, so this block runs whenever the forced pass does.
       if ( osoba.getSviPredmeti().toString().equals("I") || osoba.getSviPredmeti().toString().equals("D") || osoba.getSviPredmetiPDS().toString().equals("I") || osoba.getSviPredmetiPDS().toString().equals("D") ){
        String tekst="";
        if ( osoba.getSviPredmeti().toString().equals("D") )
         tekst+=" Djelatnik ima dozvolu pregleda za sve predmete studija koji nisu poslijediplomski.";
        if ( osoba.getSviPredmeti().toString().equals("I") )
         tekst+=" Djelatnik ima dozvolu izmjene za sve predmete studija koji nisu poslijediplomski.";
        if ( osoba.getSviPredmetiPDS().toString().equals("D") )
         tekst+=" Djelatnik ima dozvolu pregleda za sve predmete poslijediplomskih studija.";
        if ( osoba.getSviPredmetiPDS().toString().equals("I") )
         tekst+=" Djelatnik ima dozvolu izmjene za sve predmete poslijediplomskih studija.";
        // trim drops the leading space of the first sentence. With sviPredmeti D and
        // sviPredmetiPDS I, the result is the view sentence followed by the postgraduate edit
        // sentence, separated by one space.
        tekst=tekst.trim();
        
        Chunk c1=new Chunk(tekst, arialPlain_10);
        Chunk c2=new Chunk(" Dozvole za sve predmete vidljive su u prozoru ", arialPlain_10);
        Chunk c3=new Chunk("Osoba", arialItalic_10);
        Chunk c4=new Chunk(" iz izbornika ", arialPlain_10);
        Chunk c5=new Chunk("Nastavni plan", arialItalic_10);
        Chunk c6=new Chunk(".",arialPlain_10);
        RtfCell sviPredmeti=new RtfCell();     
        // Plain and italic chunks share one paragraph so the window and menu names stand out
        // inside the sentence.
        Paragraph p40= new Paragraph(1.0f);
        p40.add(c1);
        p40.add(c2);
        p40.add(c3);
        p40.add(c4);
        p40.add(c5);
        p40.add(c6);
        p40.setIndentationLeft(5.0f);
        p40.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        sviPredmeti.setColspan(4);
        sviPredmeti.add(p40);        
        sviPredmeti.setBorders(dotted);
        tab.addCell(sviPredmeti);      
         // An empty list ends the loop right after the notice; otherwise the blank filler starts
         // the next row, so the first numbered subject keeps the five-column layout.
         if (osoba.getPredmetiOsobe().size()==0)
          break;
         tab.addCell(prazna);
       }
      }      
      
      // Above 15 subjects, the list is replaced by a single pointer to the full list elsewhere in
      // the application. Setting k to the size lets k++ push it past the end, so this runs once:
      // with 20 subjects k becomes 20, then 21, and the condition fails since k is not 0.
      if (osoba.getPredmetiOsobe().size()>15){
       Chunk c1=new Chunk("Djelatnik ima dozvolu nad više od 15 predmeta. Cjelovit popis predmeta može se vidjeti u prozoru ", arialPlain_10);
       Chunk c2=new Chunk("Dozvole djelatniku nad predmetima", arialItalic_10);
       Chunk c3=new Chunk(" iz izbornika ", arialPlain_10);
       Chunk c4=new Chunk("Nastavni plan", arialItalic_10);
       Chunk c5=new Chunk(".",arialPlain_10);
       Paragraph p41=new Paragraph(1.0f);
       p41.add(c1);
       p41.add(c2);
       p41.add(c3);
       p41.add(c4);
       p41.add(c5);
       p41.setIndentationLeft(5.0f);
       p41.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
       RtfCell sviPredmeti=new RtfCell();
       sviPredmeti.setColspan(4);
       sviPredmeti.add(p41);
       sviPredmeti.setBorders(dotted);
       tab.addCell(sviPredmeti);
       k=osoba.getPredmetiOsobe().size();
      }
      else{      
       RtfCell cellp31=new RtfCell();     
       // The ordinal is k+1, so numbering starts at 1 in each person's subject section.
       Paragraph p31=new Paragraph(1.0f, (k+1)+". ", arialPlain_10 );   
       p31.setIndentationRight(2.0f);
       p31.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
       cellp31.add(p31); 
       cellp31.setBorders(dotted);
       tab.addCell(cellp31);

       RtfCell cellp32=new RtfCell();     
       Paragraph p32=new Paragraph(1.0f, predmet.getSifraPredmeta().toString(), arialPlain_10 );   
       p32.setIndentationRight(2.0f);
       p32.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
       cellp32.add(p32);
       cellp32.setBorders(dotted);
       tab.addCell(cellp32);

       RtfCell cellp33=new RtfCell(); 
       Paragraph p33=new Paragraph(1.0f, predmet.getNazivPredmeta().toString(), arialPlain_10 );   
       p33.setIndentationLeft(5.0f);
       p33.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);       
       cellp33.add(p33); 
       cellp33.setBorders(dotted);
       tab.addCell(cellp33);

       RtfCell cellp34=new RtfCell(); 
       // Only the exact value D is shown as Izmjena; any other value, including an empty one, is
       // shown as Pregled.
       Paragraph p34=new Paragraph(1.0f,(predmet.getDozvolaZaIzmjenu().equals("D")?"Izmjena":"Pregled"), arialPlain_10 );   
       p34.setIndentationLeft(1.0f);
       p34.setAlignment(com.lowagie.text.Element.ALIGN_CENTER);      
       cellp34.add(p34); 
       cellp34.setBorders(dotted);
       tab.addCell(cellp34);       
      }
    }
    
    
    // Study element rows use the same layout as subject rows but have no blanket flag, so an empty
    // list produces no section at all.
    for (int k=0;k<osoba.getSmjeroviOsobe().size();k++){
     
     logger.debug("osoba.getSmjeroviOsobe().size(); "+osoba.getSmjeroviOsobe().size()+" za osobu; "+osoba.getOznakaOsobe());
     SmjeroviDozvoleReport smjer=osoba.getSmjeroviOsobe().get(k);
     RtfCell cellp30=new RtfCell();
      Paragraph p30=new Paragraph(1.0f, "Elementi strukture studija:", arialPlain_10 );   
      p30.setIndentationLeft(5.0f);
      cellp30.add(p30);
      cellp30.setBorders(dotted);
      if (k==0) 
       tab.addCell(cellp30);
      else
       tab.addCell(prazna);
      
      // Same over-15 cut-off as for subjects: one notice cell, then k jumps to the size so the
      // loop ends after this pass.
      if (osoba.getSmjeroviOsobe().size()>15){      
       Chunk c1=new Chunk("Djelatnik ima dozvolu nad više od 15 elemenata strukture studija. Cjelovit popis elemenata strukture studija može se vidjeti u prozoru ", arialPlain_10);
       Chunk c2=new Chunk("Dozvole djelatnika s podacima vezanim uz el. strukt. studija", arialItalic_10);
       Chunk c3=new Chunk(" iz izbornika ", arialPlain_10);
       Chunk c4=new Chunk("Završetak studija", arialItalic_10);
       Chunk c5=new Chunk(" u modulu ", arialPlain_10);
       Chunk c6=new Chunk("Ispiti", arialItalic_10);
       Chunk c7=new Chunk(".",arialPlain_10);
       Paragraph p41=new Paragraph(1.0f);
       p41.add(c1);
       p41.add(c2);
       p41.add(c3);
       p41.add(c4);
       p41.add(c5);
       p41.add(c6);
       p41.add(c7);
       p41.setIndentationLeft(5.0f);
       p41.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
       RtfCell sviSmjerovi=new RtfCell();
       sviSmjerovi.setColspan(4);
       sviSmjerovi.add(p41);
       sviSmjerovi.setBorders(dotted);
       tab.addCell(sviSmjerovi);
       k=osoba.getSmjeroviOsobe().size();
      }
      else{      
       RtfCell cellp31=new RtfCell();     
       Paragraph p31=new Paragraph(1.0f, (k+1)+". ", arialPlain_10 );   
       p31.setIndentationRight(2.0f);
       p31.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
       cellp31.add(p31); 
       cellp31.setBorders(dotted);
       tab.addCell(cellp31);

       RtfCell cellp32=new RtfCell();     
       Paragraph p32=new Paragraph(1.0f, smjer.getSifraSmjera().toString(), arialPlain_10 );   
       p32.setIndentationRight(2.0f);
       p32.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
       cellp32.add(p32);
       cellp32.setBorders(dotted);
       tab.addCell(cellp32);

       RtfCell cellp33=new RtfCell(); 
       Paragraph p33=new Paragraph(1.0f, smjer.getNazivSmjer().toString(), arialPlain_10 );   
       p33.setIndentationLeft(5.0f);
       p33.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);       
       cellp33.add(p33); 
       cellp33.setBorders(dotted);
       tab.addCell(cellp33);

       RtfCell cellp34=new RtfCell(); 
       Paragraph p34=new Paragraph(1.0f,(smjer.getDozvolaZaIzmjenu().equals("D")?"Izmjena":"Pregled"), arialPlain_10 );   
       p34.setIndentationLeft(1.0f);
       p34.setAlignment(com.lowagie.text.Element.ALIGN_CENTER);      
       cellp34.add(p34); 
       cellp34.setBorders(dotted);
       tab.addCell(cellp34);       
      }
    }
    
    // With sviMentori "D", only the mentors with edit permission are listed, because everyone has
    // view access. If that edit list is empty, the loop runs once for the "all mentors" notice
    // alone. Only the exact value "D" selects this branch.
    if ( osoba.getSviMentori().equals("D")){
     for (int k=0;k<osoba.getIzmjenaMentoriOsobe().size() || k==0;k++){
      logger.debug("osoba.getIzmjenaMentoriOsobe().size(); "+osoba.getIzmjenaMentoriOsobe().size()+" za osobu; "+osoba.getOznakaOsobe());

      // mentor is null only when the edit list is empty, and that pass stops at the break before
      // any row reads it.
      MentoriDozvoleReport mentor=k<osoba.getIzmjenaMentoriOsobe().size() ? osoba.getIzmjenaMentoriOsobe().get(k) : null;
      RtfCell cellp30=new RtfCell();
       Paragraph p30=new Paragraph(1.0f, "Mentori:", arialPlain_10 );   
       p30.setIndentationLeft(5.0f);
       cellp30.add(p30);
       cellp30.setBorders(dotted);
       // The blanket notice goes on the first pass only; on later passes the row just begins with
       // the blank filler.
       if (k==0){
        tab.addCell(cellp30);
        Chunk c1=new Chunk("Djelatnik ima dozvolu pregleda za sve mentore. Dozvola je vidljiva u prozoru ", arialPlain_10);
        Chunk c2=new Chunk("Osoba", arialItalic_10);
        Chunk c3=new Chunk(" iz izbornika ", arialPlain_10);
        Chunk c4=new Chunk("Nastavni plan", arialItalic_10);
        Chunk c5=new Chunk(".",arialPlain_10);
        Paragraph p40= new Paragraph(1.0f);
        p40.add(c1);
        p40.add(c2);
        p40.add(c3);
        p40.add(c4);
        p40.add(c5);
        p40.setIndentationLeft(5.0f);
        p40.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
        RtfCell sviMentori=new RtfCell();
        sviMentori.setColspan(4);
        sviMentori.add(p40);       
        sviMentori.setBorders(dotted);
        tab.addCell(sviMentori);
        if (osoba.getIzmjenaMentoriOsobe().size()==0)
         break;
        tab.addCell(prazna);
       } 
       else
        tab.addCell(prazna);

      // Here the limit of 15 counts only mentors with edit permission, so a person with many more
      // mentors in total may not see this notice.
      if (osoba.getIzmjenaMentoriOsobe().size()>15){
       Chunk c1=new Chunk("Djelatnik ima dozvolu izmjene nad više od 15 mentora. Cjelovit popis mentora može se vidjeti u prozoru ", arialPlain_10);
       Chunk c2=new Chunk("Dozvole djelatnicima za rad s podacima mentora", arialItalic_10);
       Chunk c3=new Chunk(" iz izbornika ", arialPlain_10);
       Chunk c4=new Chunk("Nastavni plan", arialItalic_10);
       Chunk c5=new Chunk(".",arialPlain_10);
       Paragraph p41=new Paragraph(1.0f);
       p41.add(c1);
       p41.add(c2);
       p41.add(c3);
       p41.add(c4);
       p41.add(c5);
       p41.setIndentationLeft(5.0f);
       p41.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
       RtfCell sviMentori=new RtfCell();
       sviMentori.setColspan(4);
       sviMentori.add(p41);
       sviMentori.setBorders(dotted);
       tab.addCell(sviMentori);
       k=osoba.getIzmjenaMentoriOsobe().size();
      }
      else{   
       RtfCell cellp31=new RtfCell();     
       Paragraph p31=new Paragraph(1.0f, (k+1)+". ", arialPlain_10 );   
       p31.setIndentationRight(2.0f);
       p31.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
       cellp31.add(p31); 
       cellp31.setBorders(dotted);
       tab.addCell(cellp31);

       RtfCell cellp32=new RtfCell(); 
       Paragraph p32=new Paragraph(1.0f, mentor.getOznakaMentora().toString(), arialPlain_10 );   
       p32.setIndentationLeft(5.0f);
       p32.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);       
       cellp32.add(p32); 
       cellp32.setBorders(dotted);
       tab.addCell(cellp32);

       RtfCell cellp33=new RtfCell(); 
       Paragraph p33=new Paragraph(1.0f, mentor.getImeMentora().toString()+" "+mentor.getPrezimeMentora().toString(), arialPlain_10 );   
       p33.setIndentationLeft(5.0f);
       p33.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);      
       cellp33.add(p33); 
       cellp33.setBorders(dotted);
       tab.addCell(cellp33);

       RtfCell cellp34=new RtfCell(); 
       // Always Izmjena, because dodajPodatkeOOsobi puts a mentor in the edit list only when its
       // permission value is D.
       Paragraph p34=new Paragraph(1.0f, "Izmjena", arialPlain_10 );   
       p34.setIndentationLeft(1.0f);
       p34.setAlignment(com.lowagie.text.Element.ALIGN_CENTER);      
       cellp34.add(p34); 
       cellp34.setBorders(dotted);
       tab.addCell(cellp34);  
      }     
     }
    }
    else{ // dozvole nad pojedinim mentorima
     // Used for any sviMentori value other than D; it lists the full mentor list with each
     // mentor's own view or edit permission.
     for (int k=0;k<osoba.getMentoriOsobe().size();k++){
      logger.debug("osoba.getMentoriOsobe().size(); "+osoba.getMentoriOsobe().size()+" za osobu; "+osoba.getOznakaOsobe());

      MentoriDozvoleReport mentor=osoba.getMentoriOsobe().get(k);
      RtfCell cellp30=new RtfCell();
       Paragraph p30=new Paragraph(1.0f, "Mentori:", arialPlain_10 );   
       p30.setIndentationLeft(5.0f);
       cellp30.add(p30);
       cellp30.setBorders(dotted);
       if (k==0)
        tab.addCell(cellp30);
       else
        tab.addCell(prazna);
       
      if (osoba.getMentoriOsobe().size()>15){
       Chunk c1=new Chunk("Djelatnik ima dozvolu nad više od 15 mentora. Cjelovit popis mentora može se vidjeti u prozoru ", arialPlain_10);
       Chunk c2=new Chunk("Dozvole djelatnicima za rad s podacima mentora", arialItalic_10);
       Chunk c3=new Chunk(" iz izbornika ", arialPlain_10);
       Chunk c4=new Chunk("Nastavni plan", arialItalic_10);
       Chunk c5=new Chunk(".",arialPlain_10);
       Paragraph p41=new Paragraph(1.0f);
       p41.add(c1);
       p41.add(c2);
       p41.add(c3);
       p41.add(c4);
       p41.add(c5);
       p41.setIndentationLeft(5.0f);
       p41.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
       RtfCell sviMentori=new RtfCell();
       sviMentori.setColspan(4);
       sviMentori.add(p41);
       sviMentori.setBorders(dotted);
       tab.addCell(sviMentori);
       k=osoba.getMentoriOsobe().size();
      }
      else{      
       RtfCell cellp31=new RtfCell();     
       Paragraph p31=new Paragraph(1.0f, (k+1)+". ", arialPlain_10 );   
       p31.setIndentationRight(2.0f);
       p31.setAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
       cellp31.add(p31); 
       cellp31.setBorders(dotted);
       tab.addCell(cellp31);

       RtfCell cellp32=new RtfCell(); 
       Paragraph p32=new Paragraph(1.0f, mentor.getOznakaMentora().toString(), arialPlain_10 );   
       p32.setIndentationLeft(5.0f);
       p32.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);
       cellp32.add(p32); 
       cellp32.setBorders(dotted);
       tab.addCell(cellp32);

       RtfCell cellp33=new RtfCell(); 
       Paragraph p33=new Paragraph(1.0f, mentor.getImeMentora().toString()+" "+mentor.getPrezimeMentora().toString(), arialPlain_10 );   
       p33.setIndentationLeft(5.0f);
       p33.setAlignment(com.lowagie.text.Element.ALIGN_LEFT);      
       cellp33.add(p33); 
       cellp33.setBorders(dotted);
       tab.addCell(cellp33);

       RtfCell cellp34=new RtfCell(); 
       Paragraph p34=new Paragraph(1.0f, (mentor.getDozvolaZaIzmjenu().equals("D")?"Izmjena":"Pregled"), arialPlain_10 );   
       p34.setIndentationLeft(1.0f);
       p34.setAlignment(com.lowagie.text.Element.ALIGN_CENTER);      
       cellp34.add(p34); 
       cellp34.setBorders(dotted);
       tab.addCell(cellp34); 
      }     
     }     
    }
    // The table is added only after all its sections are built, so each person's block reaches the
    // document as a single table.
    document.add(tab);
   }
  }
 }
 
 /**
  * Loads what ispisiOsobu needs in five passes: persons, their functions and blanket flags, then
  * subject, study element and mentor permissions. The CharField and IntegerField objects are bound
  * to result columns by position and refilled on each fetchNext. Each row's values are therefore
  * read inside its loop, before the next fetch overwrites them.
  */
 public void dodajPodatkeOOsobi() throws SQLException{
  int sifVU= Globals.temUstanova.sifOrgJed.getIntValue();  

  CharField oznakaOsobe= new CharField();
  CharField imeOsobe= new CharField();
  CharField prezimeOsobe= new CharField();
  IntegerField countAktivnoZaposlenje= new IntegerField();
  CharField opisFunkcije= new CharField();
  CharField oznOsobaFunkcija= new CharField();
  CharField sviPredmeti= new CharField();
  CharField sviPredmetiPDS= new CharField();
  CharField sviMentori= new CharField();
  
  IntegerField sifraPredmeta= new IntegerField();
  CharField nazivPredmeta= new CharField();
  CharField dozvolaZaIzmjenuPredmeta= new CharField();
  CharField oznOsobaPredmet= new CharField();
  
  IntegerField sifraSmjera= new IntegerField();
  CharField nazivSmjera= new CharField();
  CharField dozvolaZaIzmjenuSmjera= new CharField();
  CharField oznOsobaSmjer= new CharField();  

  CharField oznakaMentora= new CharField();
  CharField imeMentora= new CharField();
  CharField prezimeMentora= new CharField();
  CharField dozvolaZaIzmjenuMentora= new CharField();
  CharField oznOsobaMentor= new CharField();


  // dbc is reused for the first two result sets; each later set gets its own cursor.
  DbCursor dbc= new DbCursor();
  DbCursor dbcPredmet= new DbCursor();
  DbCursor dbcSmjer= new DbCursor();
  DbCursor dbcMentor= new DbCursor();
  DbStatement dbs= new DbStatement();
  OsobaDozvoleReport osoba=null;
   
  // This procedure decides which persons appear at all, and every later row is attached to one of
  // them through osobaMapa. Its row count only presizes the two collections.
  dbc.openAndRelease("EXECUTE PROCEDURE listaOsobaSDozvolamaNaVU ("+sifVU+")", new WrapperField[]{oznakaOsobe, imeOsobe, prezimeOsobe});
  osobaMapa= new HashMap<String, OsobaDozvoleReport>(dbc.getRowCount());
  osobaLista= new ArrayList<OsobaDozvoleReport>(dbc.getRowCount());
  
  while (dbc.fetchNext()){
   // Employment counts when the record is flagged D, or flagged N but valid until today or later.
   // Any nonzero count sets the person's aktivnoZaposlenje flag to true.
   dbs.executeSelectInto("SELECT COUNT(*) FROM vOsobaUstPub  WHERE oznOsoba = "+oznakaOsobe.getQuotedFormatted()+" AND sifUstanova = "+sifVU+" AND (aktivna = 'D' OR (aktivna = 'N' AND datVrijediDo >= TODAY))", new WrapperField[]{countAktivnoZaposlenje});    
   // The function, subject, study element and mentor lists start empty and the three blanket flags
   // start as empty strings; the later passes fill them.
   osoba= new OsobaDozvoleReport(oznakaOsobe.getFormatted(), imeOsobe.getFormatted(), prezimeOsobe.getFormatted(), countAktivnoZaposlenje.getIntValue()!=0, new ArrayList(), new ArrayList(), new String(), new String(), new String(), new ArrayList(), new ArrayList(), new ArrayList());
   osobaMapa.put(oznakaOsobe.getFormatted(), osoba);
   osobaLista.add(osoba);
  }
  
  // Reopening dbc replaces the person result set, which the loop above has already read to the
  // end.
  dbc.openAndRelease("EXECUTE PROCEDURE listaFunkcijaOsobaSDozvolamaNaVU ("+sifVU+")", new WrapperField[]{opisFunkcije, oznOsobaFunkcija});
  
  while (dbc.fetchNext()){
   // A person with several functions appears on several rows. Each row appends one function and
   // re-reads the same three blanket flags, overwriting the values from the earlier row.
   osoba=osobaMapa.get(oznOsobaFunkcija.getFormatted());
   osoba.addFunkcija(opisFunkcije.getFormatted());
   dbs.executeSelectInto("SELECT sviPredmeti, sviPredmetiPDS, sviMentori  FROM vOsobaUstPub  WHERE oznOsoba = "+oznOsobaFunkcija.getQuotedFormatted()+"  AND sifUstanova = "+sifVU, new WrapperField[]{sviPredmeti, sviPredmetiPDS, sviMentori});
   osoba.setSviPredmeti(sviPredmeti.getValue().toString() );
   osoba.setSviPredmetiPDS( sviPredmetiPDS.getValue().toString() );
   osoba.setSviMentori( sviMentori.getValue().toString() );
  }
  
  
  // Subject names come in the current language from Globals.jezik. Only permissions of persons
  // whose login at this institution has no end date, or ends today or later, are included.
  dbcPredmet.openAndRelease("SELECT djelatDozvPred.sifPred, nazpred.nazPred, djelatDozvPred.oznOsoba, djelatDozvPred.mozeMijenjati " +
          "FROM djelatDozvPred, nazpred, rtOrgJed " +
          "WHERE nazpred.sifpred = djelatDozvPred.sifpred " +
          "AND djelatDozvPred.sifVU = rtOrgJed.sifOrgJed " +
          "AND djelatDozvPred.oznOsoba = rtOrgJed.oznOsoba " +
          "AND nazpred.oznjezik =  "+Globals.jezik.oznJezik.getQuotedFormatted()+"" +
          "AND (rtOrgJed.datumLoginDo IS NULL OR rtOrgJed.datumLoginDo >= TODAY) " +
          "AND djelatdozvpred.sifVU = "+sifVU+" ", new WrapperField[]{sifraPredmeta, nazivPredmeta, oznOsobaPredmet, dozvolaZaIzmjenuPredmeta});
  while(dbcPredmet.fetchNext()){
   osoba=osobaMapa.get(oznOsobaPredmet.getFormatted());
   osoba.addPredmeti(sifraPredmeta.getInteger(), nazivPredmeta.getFormatted(), dozvolaZaIzmjenuPredmeta.getFormatted() );
  }
  // Study element names are matched on both institution and element code, with the same language
  // and login-validity filters as the subject query.
  dbcSmjer.openAndRelease("SELECT djelatDozvSmjer.sifSmjer, nazSmjer.nazSmjer, djelatDozvSmjer.oznOsoba, djelatDozvSmjer.mozeMijenjati " +
          "FROM djelatDozvSmjer, nazSmjer, rtOrgJed " +
          "WHERE nazSmjer.sifVU = djelatDozvSmjer.sifVU " +
          "AND nazSmjer.sifSmjer = djelatDozvSmjer.sifSmjer " +
          "AND djelatDozvSmjer.sifVU = rtOrgJed.sifOrgJed " +
          "AND djelatDozvSmjer.oznOsoba = rtOrgJed.oznOsoba " +
          "AND nazSmjer.oznJezik =  "+Globals.jezik.oznJezik.getQuotedFormatted()+"" +
          "AND nazSmjer.oznPadez =  'no'" +
          "AND (rtOrgJed.datumLoginDo IS NULL OR rtOrgJed.datumLoginDo >= TODAY) " +
          "AND djelatDozvSmjer.sifVU = "+sifVU+" ", new WrapperField[]{sifraSmjera, nazivSmjera, oznOsobaSmjer, dozvolaZaIzmjenuSmjera});
  while(dbcSmjer.fetchNext()){
   osoba=osobaMapa.get(oznOsobaSmjer.getFormatted());
   osoba.addSmjerovi(sifraSmjera.getInteger(), nazivSmjera.getFormatted(), dozvolaZaIzmjenuSmjera.getFormatted() );
  }
  // Mentor names come from vOsobaPub by the mentor's person code, and this query has no language
  // filter.
  dbcMentor.openAndRelease("SELECT djelatDozvMentor.oznMentor, vOsobaPub.imeOsoba, vOsobaPub.prezOsoba, djelatDozvMentor.oznOsoba, djelatDozvMentor.mozeMijenjati " +
          "FROM djelatDozvMentor, vOsobaPub, rtOrgJed " +
          "WHERE djelatDozvMentor.oznMentor = vOsobaPub.oznOsoba " +
          "AND djelatDozvMentor.sifVU = rtOrgJed.sifOrgJed " +
          "AND djelatDozvMentor.oznOsoba = rtOrgJed.oznOsoba " +
          "AND (rtOrgJed.datumLoginDo IS NULL OR rtOrgJed.datumLoginDo >= TODAY) " +
          "AND djelatDozvMentor.sifVU = "+sifVU+" ", new WrapperField[]{oznakaMentora, imeMentora, prezimeMentora, oznOsobaMentor, dozvolaZaIzmjenuMentora});
  // Every mentor row goes into the full list. Rows whose permission is exactly D also go into the
  // edit list, which the blanket-mentor branch of ispisiOsobu prints.
  while(dbcMentor.fetchNext()){
   osoba=osobaMapa.get(oznOsobaMentor.getFormatted());
   osoba.addMentori(oznakaMentora.getFormatted(), imeMentora.getFormatted(), prezimeMentora.getFormatted(), dozvolaZaIzmjenuMentora.getFormatted() );
   if ( dozvolaZaIzmjenuMentora.getFormatted().equals("D") )
    osoba.addIzmjenaMentori(oznakaMentora.getFormatted(), imeMentora.getFormatted(), prezimeMentora.getFormatted());
  }  
 }
 
 
 /**
  * Order matters: the title must come first in the document, and ispisiOsobu reads osobaLista,
  * which stays null until dodajPodatkeOOsobi has run.
  */
 public void napraviIzvjestajODozvolama() throws DocumentException, SQLException{
   dodajNaslov();
   dodajPodatkeOOsobi();
   ispisiOsobu();
 }
 
 private static boolean imaSvePredmete(OsobaDozvoleReport osoba){
  String svi=osoba.getSviPredmeti().toString();
  String sviPDS=osoba.getSviPredmetiPDS().toString();
  return svi.equals("I") || svi.equals("D") || sviPDS.equals("I") || sviPDS.equals("D");
 }
 
 /**
  * Closing the document completes the RTF output on the stream given to init; init calls this only
  * after the whole report is built.
  */
 protected void finish() throws DocumentException{
  document.close();
 }
}
