/*
 * Prints a list of the students in a course's teaching groups, numbering the students and marking
 * guest students with an asterisk. prirediReport builds the page header, walks the shared cursor
 * and sends each row through outputToReport into the inherited row processing, whose callbacks
 * print the rows. When grupaDa is set, the cursor is first re-sorted by group code and a group
 * block restarts numbering and prints a column header for each group. Otherwise one header opens
 * the whole list and the group code becomes a column. The cursor's own sort order and position are
 * restored at the end.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudGrZaNastGlWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StudGrupaZaNastReport extends IsvuFreeReport {
	/**
	 * Static, so shared by every instance. outputToReport points these at the current row's
	 * fields, and of them only grupa is read back in this class, by the group block and
	 * printZaglavlje.
	 */
	private static CharField JMBAG=new CharField();
	private static CharField imeStud=new CharField();
	private static CharField prezStud=new CharField();
	private static CharField grupa=new CharField();
    private static CharField studentGost=new CharField();

    /**
     * Running row number, static and shared by every instance, so it is reset in beforeGroup or
     * beforeFirstRow before each numbered list.
     */
    private static int counter=0;
    /**
     * Set by onEveryRow when any printed row is a guest, so afterLastRow knows whether to print
     * the footnote.
     */
    private static boolean imaGostujucih=false;

    private Font helveticaBold_11 = new Font("Helvetica",Font.BOLD, 11);
    private Font helveticaPlain_11 = new Font("Helvetica",Font.PLAIN, 11);
    private Font helveticaPlain_10 = new Font("Helvetica",Font.PLAIN, 10);
    private Font helveticaBold_10 = new Font("Helvetica",Font.BOLD, 10);
    private Font helveticaPlain_9 = new Font("Helvetica",Font.PLAIN, 9);
    private Font helveticaBold_9 = new Font("Helvetica",Font.BOLD, 9);

    private StudGrupaZaNast2Wrapper studGrupaZaNast2;
    private StudGrZaNastGlWrapper studGrZaNastGl;
    private DbCursor dbc;
    /**
     * Chooses between a per-group layout with a group header and one flat list with a group
     * column.
     */
    private boolean grupaDa;

    private Integer brojIzvPredAkGod;
	public StudGrupaZaNastReport(StudGrupaZaNast2Wrapper studGrupaZaNast2,StudGrZaNastGlWrapper studGrZaNastGl,DbCursor dbc,boolean grupaDa) {
		super("Popis studenata po grupama");
        this.studGrupaZaNast2=studGrupaZaNast2;
        this.studGrZaNastGl=studGrZaNastGl;
        this.dbc=dbc;
        this.grupaDa=grupaDa;
        // The group block exists only in grouped mode, so without it no beforeGroup runs and
        // beforeFirstRow prints the single header.
        if (grupaDa)
            addGroup(new StudGrupaZaNastBlock());
 	}

	public void outputToReport(CharField JMBAG,CharField imeStud, CharField prezStud,CharField grupa,CharField studentGost)
            throws SQLException {
        StudGrupaZaNastReport.JMBAG=JMBAG;
		StudGrupaZaNastReport.imeStud=imeStud;
		StudGrupaZaNastReport.prezStud=prezStud;
        // In grouped mode the static grupa object is kept rather than replaced, because
        // initGroupBlock registered that very object with add(grupa).
        if (grupaDa)
            passInputValuesToParameters(grupa,StudGrupaZaNastReport.grupa);
        else
            StudGrupaZaNastReport.grupa=grupa;
        StudGrupaZaNastReport.studentGost=studentGost;

		// onEveryRow reads the row's values straight from studGrupaZaNast2 rather than from the
		// static fields.
		super.procesRow();
	}

	private class StudGrupaZaNastBlock extends ReportGroupBlock{
		public StudGrupaZaNastBlock(){
		}
		@Override
		public void initGroupBlock(){
			// The group key is the group code, which matches the sort that prirediReport puts
			// first.
			add(grupa);
		}
		@Override
		public void beforeGroup() throws SQLException {
            // Numbering restarts for each group. For example, a group of three prints 1. to 3.,
            // and the next group starts again at 1.
            counter=0;
            printZaglavlje();
		}
		@Override
		public void afterGroup() throws SQLException {
		}
	}

	public void onEveryRow() throws SQLException {
        setFont(helveticaPlain_11,14,0);
        printcol(1,String.valueOf(++counter)+". ",4,4); //Rbr
        printcol(8,studGrupaZaNast2.JMBAG,10,1);

        // String.matches needs the whole value to be exactly D, so a padded value such as "D "
        // gets no asterisk.
        if (studGrupaZaNast2.studentGost.getString().matches("D")){
            printcol(18,"*",1,4);
            imaGostujucih=true;
        }
        else
            printcol(18," ",1,4);
        printcol(19,"   ",2,4);

        printcol(22,studGrupaZaNast2.studOP.prezStud.getString() + ", " + studGrupaZaNast2.studOP.imeStud.getString() ,40,1);
        // Only the flat list needs a group column, because grouped output names the group in its
        // header.
        if (!grupaDa)
            printcol(55,studGrupaZaNast2.oznGrupa,10,1);
        println();
    }

	public void beforeFirstRow() throws SQLException {
        imaGostujucih=false;
        if (!grupaDa){
            counter=0;
            printZaglavlje();
        }
    }

	public void afterLastRow() throws SQLException {
        if (imaGostujucih){
            println();
            print("*gostujući student");
        }
	}

	public boolean prirediReport() throws SQLException {
        // This runs first because definirajHeader reads brojIzvPredAkGod to decide whether to show
        // the delivery number.
        brojIzvPredAkGod=getBrojIzvPredAkGod();
        definirajHeader();
		// The position is saved so that it can be restored after the report has moved the cursor.
		int curPos= dbc.getCurrentPosition();

        //sortiranje najprije po grupi, zatim prema zadanom poretku
        if (grupaDa){
            // The sort keys are the group code first, then the wrapper's existing keys. For
            // example, [prezime] with [ASC] becomes [oznGrupa, prezime] with [ASC, ASC], so rows
            // stay in the usual order inside each group.
            List newSortList=new ArrayList();
            List newDirectionList=new ArrayList();
            newSortList.add(studGrupaZaNast2.oznGrupa);
            int i;
            for (i=0;i<studGrupaZaNast2.orderByWrapperFields.size();i++)
                newSortList.add(studGrupaZaNast2.orderByWrapperFields.get(i));
            newDirectionList.add("ASC");
            for (i=0;i<studGrupaZaNast2.orderBySortDirection.size();i++)
                newDirectionList.add(studGrupaZaNast2.orderBySortDirection.get(i));
		    dbc.sortCursor(newSortList,newDirectionList);
        }
		// The first row is output separately, and each later fetchNext that succeeds adds one more
		// row.
		dbc.fetchFirst();
        outputToReport(studGrupaZaNast2.JMBAG,studGrupaZaNast2.studOP.imeStud, studGrupaZaNast2.studOP.prezStud,studGrupaZaNast2.oznGrupa,studGrupaZaNast2.studentGost);
		while(dbc.fetchNext()){
            outputToReport(studGrupaZaNast2.JMBAG,studGrupaZaNast2.studOP.imeStud, studGrupaZaNast2.studOP.prezStud,studGrupaZaNast2.oznGrupa,studGrupaZaNast2.studentGost);
		}
        // The wrapper's own sort fields and directions are put back, so the caller sees the cursor
        // in its earlier order.
        if (grupaDa)
            dbc.sortCursor(studGrupaZaNast2.orderByWrapperFields,studGrupaZaNast2.orderBySortDirection);
		dbc.fetchAbsolute(curPos);
        finishReport();
		return true;
	}

	private void definirajHeader(){
        setMargin(new Margin(2,0.7,0.5,0.5));
        setHeaderPrinting(true);

		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
	    addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());

		setFont(helveticaPlain_9);
		setCurrentAlignment(4);
        addHeaderText("Stranica {P}/{N}");
        addHeaderNewline(1);

		setFont(helveticaPlain_10);
		setCurrentAlignment(1);
	    addHeaderText(Globals.temUstanova.nazOrgJed.getString());

		setFont(helveticaPlain_9);
		setCurrentAlignment(4);
		String datum = DateField.formatDateTime(new Date(),"dd.MM.yyyy");
		addHeaderText(datum+" ");
		addHeaderNewline(2);

		setCurrentAlignment(2);
        setFont(helveticaBold_11);
        addHeaderText("Popis studenata po grupama - "+
                      studGrZaNastGl.vrNastVU.vrNast.nazVrNast.getString().trim().toLowerCase());
        addHeaderNewline(1);
        addHeaderText("(akademska godina "+
                      studGrZaNastGl.akGodina.getString()+"/"+studGrZaNastGl.akGodina2.getString()+
                      ", "+studGrZaNastGl.opisRbrSemestar.getString().toLowerCase()+" semestar)");
		addHeaderNewline(2);

		setCurrentAlignment(1);
        addHeaderText(studGrZaNastGl.pred.nazPred.getString()+", "+
                      studGrZaNastGl.pred.kratPred.getString()+" ("+
                      studGrZaNastGl.sifPred.getValue()+")  ");
		setFont(helveticaPlain_10);
        addHeaderNewline(1);
        String naslovKomponentaIzvedba="";
        // The part is shown only for a component number above 1. For example, component 2 gives
        // "2. komponenta".
        if (studGrZaNastGl.rbrKompIzvPred.getIntValue()>1)
            naslovKomponentaIzvedba=studGrZaNastGl.rbrKompIzvPred.getString()+". komponenta";
        if (brojIzvPredAkGod.intValue()>1){
            // length()>1 serves as the non-empty test. For example, component 2 with several
            // deliveries gives "2. komponenta, 1. izvedba predmeta".
            if (naslovKomponentaIzvedba.length()>1)
                naslovKomponentaIzvedba+=", ";
            naslovKomponentaIzvedba+=studGrZaNastGl.optKompIzvPred.rbrKompIzvPred.getString()+". izvedba predmeta";
        }
        if (naslovKomponentaIzvedba.length()>1)
            addHeaderText("("+naslovKomponentaIzvedba+")");

        setHeaderPrinting(false);
		setFont(helveticaPlain_10,14,0);
	}

	private void printZaglavlje(){
        setFont(helveticaPlain_11);

        println();
		// This asks for five lines of room so that the column header is not left alone at the foot
		// of a page.
		needLines(5);

		println(0.05,4097);
  		printcol(1,"Rbr.",4,1);
        printcol(8,"JMBAG",10,1);
        printcol(18,"   ",3,4);
        printcol(22,"Student",20,1);
        // In grouped mode the current group code is printed in bold after "Grupa: ", taken from
        // the static field that the group block tracks.
        if (grupaDa){
            printcol(55,"Grupa: ");
            setFont(helveticaBold_11);
            printcol(62,grupa,20,1);
        }else
            printcol(55,"Grupa");
		println();
		println(0.05,4097);
		setFont(helveticaPlain_10,14,0);
	}
    public Integer getBrojIzvPredAkGod() throws SQLException {
        IntegerField brojIzvPredAkGod = new IntegerField();
        // The procedure is called with the course code, academic year and teaching-element number
        // placed straight into the text, and the single count it returns is read into
        // brojIzvPredAkGod.
        String upit="EXECUTE PROCEDURE getBrojIzvPreduSemAkGod(" +
            studGrZaNastGl.sifPred.getValue() + ", " +
            studGrZaNastGl.akGodina.getValue() + ", " +
            studGrZaNastGl.rbrElUstNast.getValue() +")";
        DbStatement.executeSelectIntoAndRelease(upit,
                                                new WrapperField[] {
                                                brojIzvPredAkGod});
        return brojIzvPredAkGod.getInteger();
    }
}
