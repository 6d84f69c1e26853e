/*
 * Prints the students enrolled in one component of a course delivery in one academic year, with
 * each student's study-track abbreviations. prirediReport sets a standard header through
 * IsvuHeader, walks the shared cursor and hands each row to the inherited row processing through
 * outputToReport. beforeFirstRow prints the course details and column titles and resets numbering.
 * onEveryRow prints one student and runs its own query to find that enrolment's tracks. The cursor
 * position is restored once all rows are out.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.UpPredStudGlavaWrapper;
import isvu.db.wrapper.stud.UpPredStudWrapper;

import java.awt.Font;
import java.sql.SQLException;

public class UpPredStudReport extends IsvuFreeReport {
	private static CharField JMBAG=new CharField();
	private static CharField imeStud=new CharField();
	private static CharField prezStud=new CharField();

    /**
     * Static row number shared by every instance, reset in beforeFirstRow so that each report
     * starts at 1.
     */
    private static int counter=0;

    private Font helveticaBold_12 = new Font("Helvetica",Font.BOLD, 12);
    private Font helveticaPlain_12 = new Font("Helvetica",Font.PLAIN, 12);
    private Font helveticaBold_14 = new Font("Helvetica",Font.BOLD, 14);
    private Font helveticaPlain_14 = new Font("Helvetica",Font.PLAIN, 14);
    private Font helveticaPlain_10 = new Font("Helvetica",Font.PLAIN, 10);
    private Font helveticaBold_10 = new Font("Helvetica",Font.BOLD, 10);
    private Font helveticaBold_11 = new Font("Helvetica",Font.BOLD, 11);
    private Font helveticaBold_9 = new Font("Helvetica",Font.BOLD, 9);
    private Font helveticaBold_8 = new Font("Helvetica",Font.BOLD, 8);
    private Font helveticaPlain_11 = new Font("Helvetica",Font.PLAIN, 11);
    private Font courierPlain = new Font("Helvetica",Font.PLAIN, 10);
    private Font courierBold = new Font("Helvetica",Font.BOLD, 10);
    private Font helveticaPlain = new Font("Helvetica",Font.PLAIN, 8);
    private Font helveticaBold = new Font("Helvetica",Font.BOLD, 8);

    private String nazivFakulteta;
    private BasicFrame parentFrame;

    private UpPredStudWrapper upPredStud;
    private UpPredStudGlavaWrapper upPredStudGlava;
    private DbCursor dbc;

	public UpPredStudReport(UpPredStudWrapper upPredStud,UpPredStudGlavaWrapper upPredStudGlava,DbCursor dbc) {
		super("Upisani predmeti studenta");
        this.upPredStud=upPredStud;
        this.upPredStudGlava=upPredStudGlava;
        this.dbc=dbc;

        init();
 	}

    private void init() {
        // Institution name and place joined by a space.
        nazivFakulteta = Globals.temUstanova.nazOrgJed.getString() + " " +
         Globals.temUstanova.mjesto.nazMjesto.getString();
    }

	public void outputToReport() throws SQLException {
		super.procesRow();
	}

	public void onEveryRow() throws SQLException {
        needLines(1);
        setFont(helveticaPlain_12);
        printcol(1,String.valueOf(++counter)+". ",4,1); //Rbr
        // Identity columns come from the upPredStud wrapper, which the report's cursor keeps on
        // the current row.
        printcol(5,upPredStud.JMBAG,10,1);
        printcol(15,upPredStud.studVU.stud.imeStud,20,4);
        printcol(35,upPredStud.studVU.stud.prezStud,20,4);

        // A separate local cursor is used, so the report's cursor dbc, which prirediReport is
        // walking, keeps its position.
        DbCursor dbc = new DbCursor();
        CharField kraticaSmjera = new CharField();

        // The query finds the tracks of this student's year enrolment that carry the same course,
        // delivery and component. The values are quoted into the SQL text from the current row.
        dbc.openAndRelease("SELECT smjer.kratSmjer " +
                  "FROM upPred, smjer, upisGodine, upGodSmjer " +
                  "WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod " +
                  "AND upGodSmjer.sifUpGod = upPred.sifUpGod " +
                  "AND upGodSmjer.sifVU = upPred.sifVU " +
                  "AND upGodSmjer.sifSmjer = upPred.sifSmjer " +
                  "AND upGodSmjer.sifSmjer = smjer.sifSmjer "+
                  "AND upGodSmjer.sifVU = smjer.sifVU "+
                  "AND upisGodine.JMBAG = " + upPredStud.JMBAG.getQuotedFormatted()+
                  " AND upPred.sifVU = " + upPredStud.sifVU.getQuotedFormatted()+
                  " AND upisGodine.akGodina = " + upPredStud.akGodina.getQuotedFormatted()+
                  " AND upPred.sifPred = " + upPredStud.sifPred.getQuotedFormatted()+
                  " AND upPred.rbrIzvedba = " + upPredStud.rbrIzvedba.getQuotedFormatted()+
                  " AND upPred.rbrKompIzvPred = " + upPredStud.rbrKompIzvPred.getQuotedFormatted() ,
                  new WrapperField[] {kraticaSmjera});

        // The first fetch fills kraticaSmjera, and each further row is appended after a comma. For
        // example, rows RI and TK give "RI, TK".
        dbc.fetchNext();
        String smjerovi = kraticaSmjera.getString();
        while(dbc.fetchNext()){
          smjerovi = smjerovi + ", " + kraticaSmjera.getString();
        }
        // All of the track abbreviations go into a single 15-wide column.
        printcol(55,smjerovi,15,1);
        println();
    }

	public void beforeFirstRow() throws SQLException {
        // Numbering restarts here because the static counter would otherwise carry on from an
        // earlier report.
        counter=0;
        setFont(helveticaBold_12);
        printcol(1,"Visoko učilište : ");
        setFont(helveticaPlain_12);
        printcol(22,upPredStudGlava.orgJed.nazOrgJed.getString(),35,1);
        println();

        setFont(helveticaBold_12);
        printcol(1,"Predmet : ");
        setFont(helveticaPlain_12);
        printcol(22,upPredStudGlava.kompIzvPred.izvPred.pred.nazPred.getString(),35,1);
        println();

        setFont(helveticaBold_12);
        printcol(1,"Izvedba predmeta : ");
        setFont(helveticaPlain_12);
        // The delivery number comes from the row wrapper rather than the head wrapper, unlike the
        // component number printed after it.
        printcol(22,upPredStud.rbrIzvedba.getString(),25,1);
        setFont(helveticaBold_12);
        printcol(30,"Komponenta izvedbe predmeta : ");
        setFont(helveticaPlain_12);
        printcol(60,upPredStudGlava.rbrKompIzvPred.getString(),62,1);
        println();

        setFont(helveticaBold_12);
        printcol(1,"Akademska godina :");
        setFont(helveticaPlain_12);
			  // The year is shown as a pair of years, for example 2019./2020.
			  printcol(22,upPredStudGlava.akGodina.getString()+"./"+upPredStudGlava.akGodina2.getString()+".",29,1);
        println();
        println();

		setFont(helveticaBold_12);
		println(0.05,4097);

        printcol(1,"Rbr.",4,1);
        printcol(5,"JMBAG",10,4);
        printcol(15,"Ime",20,4);
        printcol(35,"Prezime",20,4);
        printcol(55,"Smjer",15,4);
		println();
		println(0.05,4097);
        println();
	}

	public boolean prirediReport() throws SQLException {
            String naslov="Studenti koji su upisali predmet "+
                    upPredStudGlava.kompIzvPred.izvPred.pred.nazPred.getString();
		// The page header comes from the shared IsvuHeader helper with the course name as its
		// title.
		new IsvuHeader().setIsvuHeader(this,naslov);

		// The position is saved so that fetchAbsolute can put the caller's cursor back after the
		// walk.
		int curPos=dbc.getCurrentPosition();
		dbc.fetchFirst();
		outputToReport();
		while(dbc.fetchNext()){
			outputToReport();
		}
		dbc.fetchAbsolute(curPos);
		finishReport();
		return true;
	}


	/**
	 * Builds a header by hand: the university and page counter on the first line, then the faculty
	 * and today's date, then a centred bold title.
	 */
	private void definirajHeader(){
            setHeaderPrinting(true);
            // This local holds only the institution name, without the place that init adds to the
            // field of the same name.
            String nazivFakulteta = Globals.temUstanova.nazOrgJed.getString();

            setFont(helveticaPlain_10);
            setCurrentAlignment(1);
            String nazivSveucilista = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
            addHeaderText(nazivSveucilista);

            setFont(helveticaPlain_10);
            setCurrentAlignment(4);
            addHeaderText("Stranica {P}/{N}");
            addHeaderNewline(1);

            setFont(helveticaPlain_11);
            setCurrentAlignment(1);
            addHeaderText(nazivFakulteta);

            setFont(helveticaPlain_10);
            setCurrentAlignment(4);
            addHeaderText(DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy") + " ");
            addHeaderNewline(1);

            // The second year is computed as akGodina plus one. For example, 2019 gives
            // "2019./2020.".
            String naslov= new StringBuilder().append("Studenti koji su upisali predmet ").
                append(upPredStudGlava.kompIzvPred.izvPred.pred.nazPred.getString()).
                append(", izvedba : ").
                append(upPredStud.rbrIzvedba.getString()).
                append(", komponenta izvedbe : ").
                append(upPredStud.rbrKompIzvPred.getString()).
                append(" na visokom učilištu : ").
                append(upPredStud.studVU.orgJed.nazOrgJed.getString()).
                append(" u akademskoj godini ").
                append(upPredStud.akGodina.getString()).
                append("./").
                append(upPredStud.akGodina.getIntValue() + 1).
                append(".").
                toString();
            setFont(helveticaBold_14);
            setCurrentAlignment(2);
            addHeaderText(naslov);
            addHeaderNewline(3);
            println();

            // Header collection stops here, so later text goes to the body in bold, left-aligned.
            setHeaderPrinting(false);
            setFont(courierBold);
            setCurrentAlignment(1);
    		setCurrentAlignment(1);
    		addHeaderNewline(4);
	}

}
