/*
 * Prints a report of tuition payment records, one block of labelled lines per row, under headings
 * grouped by the oznIspravan flag. A caller passes each row to outputToReport, which copies the
 * values into the class's static fields and then has the base report process the row. The report
 * then invokes the group block's heading logic and onEveryRow, and both read those static fields.
 * The heading reads "Ispravno učitane uplate" when the flag is "2" and "Pogreške pri učitavanju
 * uplata" for any other value.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFooter;
import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class UplataSkolarinaGreskeReport extends IsvuFreeReport{
    
    /**
     * These static fields are shared by every instance of the report; outputToReport writes them
     * and onEveryRow and BlockIspravan read them.
     */
    private static WrapperField JMBAG = new CharField();
    private static WrapperField imeStud = new CharField();
    private static WrapperField prezStud = new CharField();
    private static WrapperField pnbZaduzenja = new CharField();
    private static WrapperField iznosUplate = new CharField();
    private static WrapperField datumUplate = new CharField();
    private static WrapperField tekstPogreske = new CharField();
    private static WrapperField oznIspravan = new CharField();
    
    /**
     * Row text uses plain 9, the group block's trailing font is bold 9, and headings use bold 14.
     */
    private Font helveticaBold_9 = new Font("Helvetica",Font.BOLD,9);
    private Font helveticaPlain_9 = new Font("Helvetica",Font.PLAIN,9);
    private Font helveticaBold_14 = new Font("Sanserif",Font.BOLD,14);

    public UplataSkolarinaGreskeReport(String naslov) {
       super(naslov);
       setPaper(new CommonStyleSheet.A4PortraitPaper(this));
       new IsvuHeader().setIsvuHeaderFirstPage(this, naslov);
       IsvuFooter.setIsvuFooter(this);
       // The only group block is keyed on oznIspravan (see initGroupBlock), so payments are headed
       // by their flag value.
       addGroup(new BlockIspravan());
    }
    
    /**
     * All eight values must be copied into the static fields before procesRow, because the row and
     * group code read only those fields, not these arguments.
     */
    public void outputToReport(WrapperField JMBAG, WrapperField imeStud, WrapperField prezStud, WrapperField pnbZaduzenja, WrapperField iznosUplate, WrapperField datumUplate, WrapperField tekstPogreske, WrapperField oznIspravan) throws SQLException {
       passInputValuesToParameters(JMBAG, UplataSkolarinaGreskeReport.JMBAG);
       passInputValuesToParameters(imeStud, UplataSkolarinaGreskeReport.imeStud);
       passInputValuesToParameters(prezStud, UplataSkolarinaGreskeReport.prezStud);
       passInputValuesToParameters(pnbZaduzenja, UplataSkolarinaGreskeReport.pnbZaduzenja);
       passInputValuesToParameters(iznosUplate, UplataSkolarinaGreskeReport.iznosUplate);
       passInputValuesToParameters(datumUplate, UplataSkolarinaGreskeReport.datumUplate);
       passInputValuesToParameters(tekstPogreske, UplataSkolarinaGreskeReport.tekstPogreske);
       passInputValuesToParameters(oznIspravan, UplataSkolarinaGreskeReport.oznIspravan);
       super.procesRow();
    }
    
    public void onEveryRow() throws SQLException {
        setFont(helveticaPlain_9);
        // A row takes seven lines: one leading blank, five labelled lines, and either the error
        // text or a closing blank line.
        needLines(7);
        println();
        print("Poziv na broj:");
        // Each value is printed at position 1 so the values line up after their labels.
        printpos(1);
        println(pnbZaduzenja.getString());
        print("Iznos uplate:");
        printpos(1);
        println(iznosUplate.getString());
        print("Datum uplate:");
        printpos(1);
        println(datumUplate.getString());
        print("JMBAG:");
        printpos(1);
        println(JMBAG.getString());
        print("Ime i prezime:");
        printpos(1);
        // First and last name are joined with one space on a single line.
        println(imeStud.getString()+" "+prezStud.getString());    
        // With no error text, an empty line takes its place so every row keeps the seven lines
        // reserved above.
        if(!tekstPogreske.isNull()){
            print("Opis pogreške:");
            printWrapped(tekstPogreske.getString(),1,7);
        } else println();
    }
    
    private class BlockIspravan extends ReportGroupBlock{
        
        public void initGroupBlock(){
            add(oznIspravan);
        }
        
        public void beforeGroup(){
            needLines(7);
            setFont(helveticaBold_14);
            // Only the exact string "2" selects the heading for correctly loaded payments; every
            // other value gets the error heading.
            if((!oznIspravan.getString().equals("2")))
                print("Pogreške pri učitavanju uplata");
            else print("Ispravno učitane uplate");
            println();
            // The font is switched after the heading so later lines are not printed in the large
            // heading font; onEveryRow sets its own plain font anyway.
            setFont(helveticaBold_9);
        }
        
        public void afterGroup() {
            // A blank line separates one flag group from the next.
            println();
        }
        
    }
}
