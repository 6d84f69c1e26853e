/*
 * Prints a report grouped by study element: a code, a name and an optional semester. Each group's
 * heading gives the code in bold, then the wrapped name, and the semester if one is present. Each
 * row under it is a dash followed by wrapped text. Callers pass rows through outputToReport, which
 * copies them into the static fields the group block and onEveryRow read.
 */
package isvu.app.standalone.gui.report.nasprog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFooter;
import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class ZakljucanNPReport extends IsvuFreeReport
{
  /**
   * These static fields are shared by every instance and are overwritten for each row by
   * outputToReport.
   */
  private static WrapperField sifSmjer = new SmallintField();
  private static WrapperField nazSmjer = new CharField();
  private static WrapperField semestar = new SmallintField();
  private static WrapperField tekst =  new CharField();
  private Font helveticaBold_9 = new Font("Helvetica",Font.BOLD,9);
  private Font helveticaPlain_9 = new Font("Helvetica",Font.PLAIN,9);
  


  public ZakljucanNPReport(String naslov)
  {
    super(naslov);

    setPaper(new CommonStyleSheet.A4PortraitPaper(this));


    new IsvuHeader().setIsvuHeaderFirstPage(this, naslov);
   IsvuFooter.setIsvuFooter(this);

    addGroup(new BlockSifSmjer());

    
  }

  /**
   * Values are copied into the static fields before procesRow, so the group heading and row
   * printing see the new row.
   */
  public void outputToReport(WrapperField sifSmjer,
                              WrapperField nazSmjer,
                              WrapperField semestar,
                              WrapperField tekst)
    throws SQLException
  {
    passInputValuesToParameters(sifSmjer, this.sifSmjer);
    passInputValuesToParameters(nazSmjer, this.nazSmjer);
    passInputValuesToParameters(semestar, this.semestar);
    passInputValuesToParameters(tekst, this.tekst);

    super.procesRow();
  }

  /**
   * The text wraps between positions 0.25 and 6.5, so long entries continue on further lines.
   */
  public void onEveryRow() throws SQLException
  {
    setFont(helveticaPlain_9);
    printcol(3,"-");
    printWrapped(tekst.getString(),0.25,6.5);
  }
  

  private class BlockSifSmjer extends ReportGroupBlock
  {

    public void initGroupBlock() {
      add(sifSmjer);
      add(nazSmjer);
      add(semestar);
    }

    /**
     * Five lines are reserved before the heading is printed.
     */
    public void beforeGroup() {

        needLines(5);

        setFont(helveticaPlain_9);
        print("Element strukture studija:");
        setFont(helveticaBold_9);
        print(sifSmjer.getFormatted());
        print(2,-32000);
        printWrapped(nazSmjer, 2.0, 6.0);
        // When the semester is null, the heading line is just ended.
        if(!semestar.isNull ()) {
          setFont(helveticaPlain_9);
          printcol(76,"Semestar:");
          setFont(helveticaBold_9);
          semestar.setFormat("##0");
          println(semestar.getFormatted());
        }
        else
          println();
    }

    /**
     * A blank line separates each group from the next heading.
     */
    public void afterGroup() {
      println();
    }
  }
}
