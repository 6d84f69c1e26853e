/*
 * Builds printed documents for exams held before a committee: a schedule (type 1), an examiners'
 * sheet with grade columns (type 2), and a decision plus exam record per student (types 3 and 4).
 * prirediReport drives every run. It walks the caller's term cursor twice: first it opens a
 * student cursor per term and measures the widest name and local number, then, for each selected
 * published term, it loads the committee and hands every student row to outputToReport. onEveryRow
 * prints the student whose columns the latest fetch left in the static fields, and calls
 * ispisPredmeta, ispisTermina and ispisClanova when a term starts. prirediReport resets the caches
 * and restores the term cursor's order and row, so the printing methods depend on the state it
 * sets up.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.DjelIspitPovWrapper;
import isvu.db.wrapper.basic.IspitWrapper;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.basic.TerminPokazPismeniWrapper;
import isvu.db.wrapper.ispit.PredIspitGrupaIspitPovWrapper;
import isvu.db.wrapper.ispit.TerminIspitPovWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RaspIspitPovReport extends IsvuFreeReport
{
	// polja studenata na terminu ispita pred povjerenstvom
	private static IntegerField sifTerminIspitPov = new IntegerField();
	/**
	 * Columns of one student row, filled in select-list order by the student cursor opened with
	 * studFields. Being static, they are shared by every instance of this class, and onEveryRow
	 * always reads whichever row was fetched last.
	 */
	private static CharField JMBAG = new CharField(); // studIspitPov
	private static CharField mbrStudStari = new CharField(); // studVUOP
	private static CharField imeStud = new CharField();
	private static CharField prezStud = new CharField();
	private static CharField ocjenaPismeni = new CharField();
	private static CharField oznPismeni = new CharField();
	private static IntegerField sifPred = new IntegerField(); // studIspitPov
	private static CharField nazPred = new CharField(); // vpred
	private static CharField oslobDioIspit = new CharField(); // P - pismeni, U - usmeni
	private static CharField ocjenaOslob = new CharField();
	private static IntegerField brojIzlaz = new IntegerField(); // ispit.rbrIzlaz
	private static CharField spol = new CharField();
	private static CharField brojRjesenje = new CharField();
	private static IntegerField genBrojRjesenje = new IntegerField();
	
	/**
	 * Targets for the student query, in the same order as its select list: fourteen fields, so
	 * every query variant in prirediStudUpit must select its columns in exactly this order.
	 */
	private WrapperField[] studFields;

	private String studUpit;
	private String oznPismeniIspitGrupa;
	private int tipReport;				// 1 - raspored; 2 - ispitivaci; 3, 4 - odluka i zapisnik
	/**
	 * rbrStud is the ordinal printed beside a student and also the student cursor row that is
	 * fetched. rbrTermin counts terms that actually printed students, starting at 1.
	 */
	private int rbrStud;
	private int rbrTermin;
	/**
	 * currStud counts rows already output for the current term (1 for the first), and setStud is
	 * that term's student count; onEveryRow compares them to find the first and last row.
	 */
	private int currStud;
	private int setStud;
	/**
	 * Widths reserved for the name and local number columns, in the same units as the column
	 * positions; set by prirediReport for type 1 and by ispisTermina for type 2.
	 */
	private double maxIime;
	private double maxImbr;

	private static final Font maliFont = new Font("SanSerif", Font.PLAIN, 6);
	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
	private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
	private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
	private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);
	private Font helveticaBold_14 = new Font("Helvetica", Font.BOLD, 14);

	private TerminIspitPovWrapper terminIspitPov;
	private TerminPokazPismeniWrapper terminPokazPismeni;
	private PredIspitGrupaIspitPovWrapper predIspitGrupaIspitPov;
	/**
	 * Passed both to the query builder and to openAndRelease, so each fetch fills the group row
	 * together with its rok.pred and rok.oznPismeni parts.
	 */
	private Object[] predIspitGrupaIspitPovFetchFields;
	private DjelIspitPovWrapper djelIspitPov;
	private Object[] djelIspitPovFetchFields;

	private DbCursor dbc;
	private DbCursor dbcStud;
	private DbCursor dbcPredmet;
	private DbCursor dbcClan;
	/**
	 * Codes of the terms the user ticked; a term prints only if its sifTerminIspitPov is in this
	 * set and it is not marked N (unpublished).
	 */
	private Set selectedSet;
	private String tekst;
	CharField danUTjednu = new CharField();
	private boolean ispisOcjena;
	private boolean ispisIspitivac;
	private boolean ispisLokalniMbr;
	private boolean ispis2kolone;
	private boolean ispisCrta;
	private String nazRepOrgJed;
	
	/**
	 * Per-run caches, cleared at the start of prirediReport: titles by formatted person code,
	 * width maxima by term code, and exemption flags by term code.
	 */
	private Map titulaMap;
	private Map maxImeMap;
	private Map maxMbrMap;
	private Map oslobMap;
	/**
	 * Widest name and widest local number per term, one entry per row of the term cursor in fetch
	 * order, so index i-1 belongs to cursor row i; unselected or unpublished terms hold 0.
	 */
	private List maxImeList;
	private List maxMbrList;
	
	//za izgled
	private double pozRbr;
	/**
	 * Column offsets for the student row; pozIme and pozOcjena are derived from pozMbr and the
	 * measured widths rather than fixed.
	 */
	private double pozJMBAG;
	private double pozMbr;
	private double pozIme;
	private double pozOcjena;
	
	private DbCursor dbcOslob;
	private String vrstaIspita;	// K - komisijski ispit; Ž - žalba na rezultat ispita
	
	// oznake oslobodjenja dijela ispita na terminu
	private class Oslob
	{
		/**
		 * Flags from the term-level exemption query for the written and oral parts; onEveryRow
		 * treats the value 1 as present.
		 */
		public Integer oslobPismeni, oslobUsmeni;
		
		public Oslob(Integer oslobPismeni, Integer oslobUsmeni){
			this.oslobPismeni = oslobPismeni;
			this.oslobUsmeni = oslobUsmeni;
		}				
		
	}
	
	// za odluku i zapisnik (tipReport 3 i 4)
	private String crta = "________________________";
	int sifVrDokum;			// vrsta dokumenta
	/**
	 * Decision header and signature data: the institution's place, the document number prefix and
	 * legal basis returned by the document procedure, and the signing officer's duty code and
	 * gendered short title.
	 */
	CharField nazMjestoVU = new CharField();
	CharField predBrojVrDokum = new CharField();
	CharField temeljVrDokum = new CharField();
	// duznost osobe koja donosi odluku
	IntegerField sifDuznost = new IntegerField();
	CharField kratNazDuznost = new CharField();

	/**
	 * Builds a report with no paper-viewing term; afterLastRow reads terminPokazPismeni for type 1
	 * reports that are not appeals.
	 */
	public RaspIspitPovReport(TerminIspitPovWrapper terminIspitPov, DbCursor dbc, Set set, String vrstaIspita)
	{
		this(terminIspitPov, dbc, set, vrstaIspita, null);
	}

	/**
	 * Only prepares query wrappers and caches; no database work happens until prirediReport.
	 */
	public RaspIspitPovReport(TerminIspitPovWrapper terminIspitPov, DbCursor dbc, Set set, String vrstaIspita, TerminPokazPismeniWrapper terminPokazPismeni)
	{
		super("");
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		// Attaches the rok and its pred to each group row so the subject name and written-part
		// flag arrive with it; rows are sorted by subject name, then subject code.
		rwec.setAttachPattern("/predIspitGrupa/rok|/predIspitGrupa/rok/pred");
		predIspitGrupaIspitPov = new PredIspitGrupaIspitPovWrapper(rwec);
		predIspitGrupaIspitPov.setOrderBy(new WrapperField[]
				{ 	predIspitGrupaIspitPov.rok.pred.nazPred, predIspitGrupaIspitPov.sifPred },
				new String[] { "ASC", "ASC" });

		predIspitGrupaIspitPovFetchFields = new Object[]
				{ 	predIspitGrupaIspitPov,	predIspitGrupaIspitPov.rok.pred, predIspitGrupaIspitPov.rok.oznPismeni };
		
		rwec.setAttachPattern("/djelIspitPov");
		djelIspitPov = new DjelIspitPovWrapper(rwec);
		// Members sorted by rbrIspitPov, so the first member fetched is the one ispisClanova
		// labels chair and the one predsjednik selects with rbrIspitPov = 1.
		djelIspitPov.setOrderBy(new WrapperField[] { djelIspitPov.rbrIspitPov }, new String[] { "ASC" });

		djelIspitPovFetchFields = new Object[] { djelIspitPov };
		
		this.terminIspitPov = terminIspitPov;
		this.dbc = dbc;
		this.selectedSet = set;
		this.vrstaIspita = vrstaIspita;
		this.terminPokazPismeni = terminPokazPismeni;
		this.titulaMap = new HashMap();
		this.maxImeMap = new HashMap();
		this.maxMbrMap = new HashMap();
		this.oslobMap = new HashMap();
		
	}

	/**
	 * Called once for each fetched student row; the static student fields hold the row that
	 * onEveryRow prints.
	 */
	public void outputToReport() throws SQLException
	{
		super.procesRow();
	}

	/**
	 * pTipReport selects the layout, 1 to 4. The method returns false when a type 3 or 4 term has
	 * no document in force on its decision date; that return comes before finishReport and before
	 * the term cursor is moved back. Otherwise it returns true after finishing the report and
	 * putting the cursor back on its starting row.
	 */
	public boolean prirediReport(int pTipReport) throws SQLException
	{
		int pomPime;
		int pomPmbr;
		int currTermin;	
		int jump;
		int pola;
		int maxPime;
		int maxPmbr;
		String valIspitivac;
		String valOcjena;
		String valIspisLokalniMbr;
		String valDvijeKolone;
		String valIspisCrta;
		
		
		// K selects document kind 10 and any other value selects 11; the number is passed to
		// vrDokumNaDan for types 3 and 4.
		if("K".equals(vrstaIspita))
		{
			// komisijski ispit
			this.sifVrDokum = 10;
		}
		else
		{
			// drugi ispit
			this.sifVrDokum = 11;
		}
		
		// Drops caches from a previous run so titles and widths do not carry over between calls.
		titulaMap.clear();
		maxImeMap.clear();
		maxMbrMap.clear();
		oslobMap.clear();
		tipReport = pTipReport;
		dbcStud = new DbCursor();
		this.studFields = new WrapperField[]
		    { 	this.JMBAG, this.mbrStudStari, this.imeStud, this.prezStud, this.ocjenaPismeni, this.oznPismeni, this.sifPred,
		    	this.nazPred, this.oslobDioIspit, this.ocjenaOslob, this.brojIzlaz, this.spol, this. brojRjesenje, this.genBrojRjesenje };
		// Saved so the caller's term cursor can go back to this row at the end, after the loops
		// and the type 2 re-sort have moved it.
		currTermin = this.dbc.getCurrentPosition();
		this.ispisOcjena = this.ispisIspitivac = this.ispisLokalniMbr = this.ispis2kolone = this.ispisCrta = false;
		// Loads the subjects for the exam group of the term at the current row. getNazRepOrgJed
		// then uses the subject code that this load leaves in the wrapper.
		openPredmet();
		
		nazRepOrgJed = getNazRepOrgJed();
		
		// Types 1 and 2 get a larger first margin value, leaving room for the page header that
		// only these types define.
		if (this.tipReport == 1 || this.tipReport == 2)
			setMargin(new Margin(1.8, 0.7, 0.5, 0.5));
		else
		{
			setMargin(new Margin(0.5, 0.7, 0.5, 0.5));
		}
		
		ArrayList studDbcList = new ArrayList();
		this.maxImeList = new ArrayList();
		this.maxMbrList = new ArrayList();
		
		// Type 1 takes all four print options from the schedule dialog's stored properties; each
		// is switched on only when the stored value is exactly "true".
		if(tipReport == 1)
		{
			valIspitivac = UserPropertyManager.getUserProperty("raspIspitPovOglasDialog.ispitivac");
			if(valIspitivac.equals("true"))
			{
				this.ispisIspitivac = true;
			}
			
			valOcjena = UserPropertyManager.getUserProperty("raspIspitPovOglasDialog.ocjena");
			if(valOcjena.equals("true"))
			{
				this.ispisOcjena = true;
			}
			
			valIspisLokalniMbr = UserPropertyManager.getUserProperty("raspIspitPovOglasDialog.lokalniMbr");
			if(valIspisLokalniMbr.equals("true"))
			{
				this.ispisLokalniMbr = true;
			}
			
			valDvijeKolone = UserPropertyManager.getUserProperty("raspIspitPovOglasDialog.dvijeKolona");
			if(valDvijeKolone.equals("true"))
			{
				this.ispis2kolone = true;
			}
		}
		else if (tipReport == 2)
		{
			// Examiner sheets always show grades and the committee; only the local number and
			// ruling lines are optional.
			this.ispisOcjena = true;
			this.ispisIspitivac = true;
			
			this.ispisLokalniMbr = false;
			valIspisLokalniMbr = UserPropertyManager.getUserProperty("raspIspitPovIspitivacDialog.lokalniMbr");
			if(valIspisLokalniMbr.equals("true"))
			{
				this.ispisLokalniMbr = true;
			}
			
			this.ispisCrta = false;
			valIspisCrta = UserPropertyManager.getUserProperty("raspIspitPovIspitivacDialog.crta");
			if(valIspisCrta.equals("true"))
			{
				this.ispisCrta = true;
			}
			// sortiranje termina po datumu i satu ispita
			List newSortList =  new ArrayList();
			List newDirectionList =  new ArrayList();
			newSortList.add(this.terminIspitPov.datumIspit);
			newSortList.add(this.terminIspitPov.satIspitOd);
			newDirectionList.add("ASC");
			newDirectionList.add("ASC");
			// The term cursor is re-sorted in place, so row indexes in both loops, in studDbcList
			// and in the width lists all follow date-and-time order. The original order is
			// restored after finishReport.
			this.dbc.sortCursor(newSortList, newDirectionList);
			
			// Must run after the sort and before printing: onEveryRow looks up every printed type
			// 2 term in oslobMap.
			openOslob();
		}
		
		// mjesto ustanove za zaglavlje odluke
		this.nazMjestoVU.setNull();
		
		// Place name for decision headers; when the lookup leaves it null, only the date is
		// printed.
		if(this.tipReport == 3 || this.tipReport == 4)
		{
			DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto FROM vMjesto, orgJed"	
				+ " WHERE vMjesto.oznDrzava = orgJed.oznDrzava AND vMjesto.postOzn = orgJed.postOzn AND orgJed.sifOrgJed = " 
				+"" + Globals.temUstanova.sifOrgJed.getQuotedFormatted(), new WrapperField[]{this.nazMjestoVU});
		}
		// Page header only for schedules and examiner sheets; decisions print their own heading on
		// each student page.
		if (tipReport == 1 || this.tipReport == 2)
			definirajHeader();
		this.setStud = 0;
		this.currStud = 0;
		this.rbrTermin = 1;
		
		// Names are measured with the report's current font in the loop below, so this call must
		// stay before it.
		setFont(helveticaPlain_10, 12, 1);

		// First pass. Every branch adds exactly one entry to studDbcList, maxImeList and
		// maxMbrList, which keeps all three aligned with cursor row numbers.
		for(int i = 1; i <= dbc.getRowCount(); i++)
		{
			this.dbc.fetchAbsolute(i);
			dbcStud = new DbCursor();
			maxPime = 0;
			maxPmbr = 0;
			
			// neobjavljeni termin dobiva prazan kursor
			if (terminIspitPov.objavRaspIspitPov.getString().equals("N"))
			{
				studDbcList.add(dbcStud);
				this.maxImeList.add(new Integer(maxPime));
				this.maxMbrList.add(new Integer(maxPmbr));
			}
			else if (this.selectedSet.contains(terminIspitPov.sifTerminIspitPov.getInteger()) && !(terminIspitPov.objavRaspIspitPov.getString().equals("N")))
			{
				// Builds the query from terminIspitPov fields of the current row, so it must
				// follow fetchAbsolute.
				prirediStudUpit();
				dbcStud.openAndRelease(studUpit, studFields);
				studDbcList.add(dbcStud);
				
				for(int j = 1; j <= dbcStud.getRowCount(); j++)
				{	
					dbcStud.fetchAbsolute(j);

					// Name width covers surname, given name and the comma-space separator,
					// matching the "surname, name" string onEveryRow prints.
					pomPime = StringWrapping.getStringWidth(prezStud.getString(), font) + StringWrapping.getStringWidth(imeStud.getString(), font) + StringWrapping.getStringWidth(", ", font);
					if(maxPime < pomPime)
					{
						maxPime = pomPime;
					}
					// Type 1 prints the local number in parentheses, so the parentheses are
					// measured too.
					if(tipReport == 1)
					{
						pomPmbr = StringWrapping.getStringWidth("(" + mbrStudStari.getString() + ")", font);
					}
					else
					{
						pomPmbr = StringWrapping.getStringWidth(mbrStudStari.getString(), font);
					}
					if(maxPmbr < pomPmbr)
					{
						maxPmbr = pomPmbr;
					}
				}
				this.maxImeList.add(new Integer(maxPime));
				this.maxMbrList.add(new Integer(maxPmbr));
			}
			// termin nije odabran
			else
			{
				studDbcList.add(dbcStud);
				this.maxImeList.add(new Integer(maxPime));
				this.maxMbrList.add(new Integer(maxPmbr));
			}
		}

		// Type 1 uses the widest name and number across all terms, so every term on the schedule
		// shares one column layout. Example: with local numbers shown and a measured name width of
		// 4.0, the cap lowers it to 3.55, and two-column mode then cuts it to 1.74 so both halves
		// fit.
		if (tipReport == 1)
		{
			this.maxIime = getMaxIimeIspitGrupa();
			this.maxImbr = getMaxImbrIspitGrupa();
			if(this.maxIime > 4.55)
			{
				this.maxIime = 4.55;
			}
	
			if(this.ispisLokalniMbr)
			{
				if(this.maxIime > 3.55)
				{
					this.maxIime = 3.55;
				}
	
				if(this.maxImbr > 2)
				{
					this.maxImbr = 2;
				}
				else if (this.maxImbr < 0.8)
				{
					this.maxImbr = 0.8;
				}
			}
			if(this.ispis2kolone && this.maxIime > 1.74)
			{
				this.maxIime = 1.74;
			}
		}
		
		// Fixed offsets for ordinal, JMBAG and local number; the name starts after the local
		// number column only when that column is printed. Example: maxImbr 0.8 and maxIime 3.0
		// give pozIme 1.2 + 0.8 + 0.2 = 2.2 and pozOcjena 2.2 + 3.0 + 0.15 = 5.35.
		this.pozRbr = 0.00;
		this.pozJMBAG = 0.36;
		this.pozMbr = 1.2;
		if(this.ispisLokalniMbr)
		{
			this.pozIme = this.pozMbr + this.maxImbr + 0.20;
		}
		else
		{
			this.pozIme = this.pozMbr;
		}
		this.pozOcjena = this.pozIme + this.maxIime + 0.15;
		
		// Second pass prints. The test repeats the first pass's selection, and types 3 and 4 also
		// skip any term with no decision date.
		for(int i = 1; i <= dbc.getRowCount(); i++)
		{
			this.dbc.fetchAbsolute(i);
			// ispiši samo ako je selektirano; za odluku i zapisnik mora postojati datum odluke
			if(this.selectedSet.contains(terminIspitPov.sifTerminIspitPov.getInteger()) && !(terminIspitPov.objavRaspIspitPov.getString().equals("N"))
					&& !((tipReport == 3 || tipReport == 4) && terminIspitPov.datumOdluka.isNull()))
			{
				// Members are reloaded for each term, because ispisClanova reads dbcClan for the
				// term being printed.
				openClanovi();
				// Copies the term code into the static field that sits beside the student columns.
				this.sifTerminIspitPov.setValue(terminIspitPov.sifTerminIspitPov.getValue());
				
				// Cleared for each term so values from an earlier term never appear when the
				// lookup below is skipped or finds nothing.
				predBrojVrDokum.setNull();
				temeljVrDokum.setNull();
				sifDuznost.setNull();
				kratNazDuznost.setNull();
				
				if(this.tipReport == 3 || this.tipReport == 4)
				{
					// broj i temelj dokumenta te dužnost donositelja odluke
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE vrDokumNaDan (VUIspitGrupa (" 
						+"" +  terminIspitPov.sifIspitGrupa.getQuotedFormatted() + "), "
						+"" + this.sifVrDokum + ", "
						+"" + terminIspitPov.datumOdluka.getQuotedFormatted() + ")", 
						new WrapperField[]{predBrojVrDokum, temeljVrDokum, sifDuznost});
								
					// A null duty code or a single blank means no document of this kind is in
					// force on the decision date; the whole run stops and returns false.
					if(sifDuznost.isNull() || sifDuznost.getString().equals(" "))
					{
						// nije zadan važeći dokument za vrstu dokumenta
						return false;
					}
					
					// naziv dužnosti prema spolu donositelja odluke
					DbStatement.executeSelectIntoAndRelease("SELECT CASE (SELECT spol FROM vOsobaPub WHERE oznOsoba = "
						+"" + terminIspitPov.oznOsobaOdluka.getQuotedFormatted() 
						+")"
						+ "  WHEN 'Ž' THEN kratNazDuznostZ ELSE kratNazDuznostM END FROM _vDuznost WHERE sifDuznost = "
						+"" + this.sifDuznost.getQuotedFormatted() , new WrapperField[]{kratNazDuznost});
							
				}
				
				// Student cursor built in the first pass for this row; rows skipped there have an
				// empty cursor, so setStud is 0 and nothing prints.
				dbcStud = (DbCursor) studDbcList.get(i-1);
				
				setStud = dbcStud.getRowCount();
				if(setStud != 0)
				{
					if(this.ispis2kolone)
					{
						// Two-column order: the left column holds rows 1..pola and the right holds
						// rows pola+1..setStud, printed alternately. Example with 5 students, pola
						// 3: rows 1, 4, 2, 5, 3 are printed, then rbrStud becomes 6 and the loop
						// ends. With 4 students, pola 2: rows 1, 3, 2, 4 are printed; after row 4
						// the step gives 3, which exceeds pola, so rbrStud jumps past the end.
						pola = (setStud + 1) / 2;
						rbrStud = 1;
						currStud = 0;

						for(;rbrStud < setStud + 1;)
						{
							jump = rbrStud;
							currStud++;

							dbcStud.fetchAbsolute(jump);
							outputToReport();

							if(rbrStud <= pola)
							{
								rbrStud = rbrStud + pola;
							}
							else
							{
								rbrStud = rbrStud - pola + 1;
								if(rbrStud > pola)
									rbrStud = setStud + 1;
							}
						}
					}
					else
					{
						rbrStud = 1;
						currStud = 0;

						for(;rbrStud < setStud + 1;)
						{
							jump = rbrStud;
							currStud++;

							dbcStud.fetchAbsolute(jump);
							outputToReport();

							rbrStud++;
						}
					}
					// Counted only when students were printed, so rbrTermin == 1 in onEveryRow
					// means the first term that actually appears.
					rbrTermin++;
				}

			}	
			
		}
		
		// The type 2 sort is undone before the saved position is applied, since currTermin was
		// taken in the original order.
		finishReport();
		if(tipReport == 2)
		{
			// vrati izvorno sortiranje termina
			this.dbc.sortCursor(this.terminIspitPov.orderByWrapperFields, this.terminIspitPov.orderBySortDirection);
		}
		this.dbc.fetchAbsolute(currTermin);
		return true;

	}

	/**
	 * Builds studUpit for the term at the current row of the term cursor. Every variant selects
	 * fourteen columns in studFields order, with literal placeholders for columns a variant does
	 * not need, and orders rows by surname, name, then JMBAG.
	 */
	public void prirediStudUpit()
	{
		IspitWrapper ispitWrapper;
		StudVUOPWrapper studVUOPWrapper;

		ispitWrapper = new IspitWrapper();
		studVUOPWrapper = new StudVUOPWrapper();
		
		if(tipReport == 1)
		{
			// Type 1 fills subject name, exemption part, exemption grade and sex with '' and the
			// sitting count with 0. It keeps only rows whose rok type has zaStudomat = 'D'.
			studUpit = "SELECT studIspitPov.JMBAG, studVUOP.mbrStudStari, studOP.imeStud, studOP.prezStud, "
				+" vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, " + Globals.temUstanova.sifOrgJed.getValue() + "), rok.oznPismeni,"
				+" studIspitPov.sifPred, '', '', '', 0, '', "
				+" studIspitPov.brojRjesenje, studIspitPov.genBrojRjesenje FROM studIspitPov, studOP, "
				+ studVUOPWrapper.getTableSelectName() + " studVUOP, " + ispitWrapper.getTableSelectName() + " ispit, "
				+ ispitWrapper.rok.getTableSelectName() + " rok, vrstaRok"
				+" WHERE studIspitPov.JMBAG = studOP.JMBAG AND studIspitPov.JMBAG = ispit.JMBAG"
				+" AND studIspitPov.sifPred = ispit.sifPred AND studIspitPov.datumRok = ispit.datumRok"
				+" AND studIspitPov.sifPred = ispit.sifPred AND ispit.datumRok = rok.datumRok"
				+" AND ispit.sifPred = rok.sifPred AND ispit.oznVrstaRok = rok.oznVrstaRok AND rok.oznVrstaRok = vrstaRok.oznVrstaRok"
				+" AND studOP.JMBAG = studVUOP.JMBAG AND studVUOP.sifVU = ispit.sifVU AND vrstaRok.zaStudomat = 'D'"
				+" AND studIspitPov.sifTerminIspitPov = "
				+ terminIspitPov.sifTerminIspitPov.getQuotedFormatted()
				+ " ORDER BY studOP.prezStud, studOP.imeStud, studIspitPov.JMBAG";
		}
		else
		{
			// Both branches select the same columns and joins. vpred is joined only for types 3
			// and 4 to supply the subject name; otherwise an empty string takes its place.
			if("K".equals(vrstaIspita))
			{
				studUpit = "SELECT studIspitPov.JMBAG, studVUOP.mbrStudStari, studOP.imeStud, studOP.prezStud, "
					+" vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, " + Globals.temUstanova.sifOrgJed.getValue() + "), rok.oznPismeni, studIspitPov.sifPred,";
					
					if(tipReport == 3 || tipReport == 4)
					{
						studUpit = studUpit
						// odluka i zapisnik
						+"vpred.nazPred,";
					}
					else
					{
						studUpit = studUpit
						+"'',";
					}
					// The exemption part uses the date of the group row currently held in
					// predIspitGrupaIspitPov, while the exemption grade uses the student's own
					// exam date. Both grades pass through vratiLokalnuOcjenu with the institution
					// code.
					studUpit = studUpit
					+" getOslobDioIspit (studIspitPov.sifPred, studIspitPov.JMBAG, "
					+ predIspitGrupaIspitPov.datumRok.getQuotedFormatted()
					+ ")"
					+ ",  vratiLokalnuOcjenu(getOcjenaOslobDioIspit(studIspitPov.sifPred, studIspitPov.JMBAG, studIspitPov.datumRok), " 
					+ Globals.temUstanova.sifOrgJed.getValue() + ")"
					+ ", ispit.rbrIzlaz"
					+", studOP.spol"
					+",  studIspitPov.brojRjesenje"
					+",  studIspitPov.genBrojRjesenje"
				+" FROM studIspitPov, studOP, "
				+ studVUOPWrapper.getTableSelectName() + " studVUOP, " + ispitWrapper.getTableSelectName() + " ispit, " + ispitWrapper.rok.getTableSelectName() + " rok";
				
				if(this.tipReport == 3 || this.tipReport == 4)
				{
					studUpit = studUpit + ", vpred";
				}
				
				studUpit = studUpit
			 	+" WHERE studIspitPov.JMBAG = studOP.JMBAG AND studIspitPov.JMBAG = ispit.JMBAG"
				+" AND studIspitPov.sifPred = ispit.sifPred AND studIspitPov.datumRok = ispit.datumRok"
				+" AND studIspitPov.sifPred = ispit.sifPred AND ispit.datumRok = rok.datumRok"
				+" AND ispit.sifPred = rok.sifPred AND ispit.oznVrstaRok = rok.oznVrstaRok"
				+" AND studOP.JMBAG = studVUOP.JMBAG AND studVUOP.sifVU = ispit.sifVU";
				
				if(this.tipReport == 3 || this.tipReport == 4)
				{
					studUpit = studUpit + " AND studIspitPov.sifPred = vpred.sifPred";
				}
				
				studUpit = studUpit + " AND studIspitPov.sifTerminIspitPov = "
				+ terminIspitPov.sifTerminIspitPov.getQuotedFormatted()
				+ " ORDER BY studOP.prezStud, studOP.imeStud, studIspitPov.JMBAG";
			}
			else
			{
				studUpit = "SELECT studIspitPov.JMBAG, studvuOP.mbrStudStari, studOP.imeStud, studOP.prezStud, "
					+" vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, " + Globals.temUstanova.sifOrgJed.getValue() + "), rok.oznPismeni, studIspitPov.sifPred, ";
					
					if(tipReport == 3 || tipReport == 4)
					{
						studUpit = studUpit
						// odluka i zapisnik
						+"vpred.nazPred,";
					}
					else
					{
						studUpit = studUpit
						+"'',";
					}
					studUpit = studUpit
					+" getOslobDioIspit (studIspitPov.sifPred, studIspitPov.JMBAG, "
					+ predIspitGrupaIspitPov.datumRok.getQuotedFormatted()
					+ ")"
					+ ",  vratiLokalnuOcjenu(getOcjenaOslobDioIspit(studIspitPov.sifPred, studIspitPov.JMBAG, studIspitPov.datumRok), " 
					+ Globals.temUstanova.sifOrgJed.getValue() + ")"
					+ ", ispit.rbrIzlaz"
					+", studOP.spol"
					+",  studIspitPov.brojRjesenje"
					+",  studIspitPov.genBrojRjesenje"
				+" FROM studIspitPov, studOP, "
				+ studVUOPWrapper.getTableSelectName() + " studVUOP, " + ispitWrapper.getTableSelectName() + " ispit, " + ispitWrapper.rok.getTableSelectName() + " rok";
				
				if(this.tipReport == 3 || this.tipReport == 4)
				{
					studUpit = studUpit + ", vpred";
				}
				
				studUpit = studUpit
			 	+" WHERE studIspitPov.JMBAG = studOP.JMBAG AND studIspitPov.JMBAG = ispit.JMBAG"
				+" AND studIspitPov.sifPred = ispit.sifPred AND studIspitPov.datumRok = ispit.datumRok"
				+" AND studIspitPov.sifPred = ispit.sifPred AND ispit.datumRok = rok.datumRok"
				+" AND ispit.sifPred = rok.sifPred AND ispit.oznVrstaRok = rok.oznVrstaRok"
				+" AND studOP.JMBAG = studVUOP.JMBAG AND studVUOP.sifVU = ispit.sifVU";
				
				if(this.tipReport == 3 || this.tipReport == 4)
				{
					studUpit = studUpit + " AND studIspitPov.sifPred = vpred.sifPred";
				}
				
				studUpit = studUpit + " AND studIspitPov.sifTerminIspitPov = "
				+ terminIspitPov.sifTerminIspitPov.getQuotedFormatted()
				+ " ORDER BY studOP.prezStud, studOP.imeStud, studIspitPov.JMBAG";
			}
		}
		
	}

	/**
	 * Defines the page header: the parent unit name with a page counter, the unit name with
	 * today's date, and then, for types 1 and 2, the subject's organisational unit and a centred
	 * title. A Ž exam adds a line marking it as an appeal. Header printing is switched on only
	 * around these calls.
	 */
	private void definirajHeader()
	{
		setHeaderPrinting(true);
		
		if (tipReport == 1 || tipReport == 2)
			setFont(helveticaPlain_10);
		else
			setFont(helveticaBold_10);
		
		setCurrentAlignment(1);
		
		if (tipReport == 1 || tipReport == 2)
			addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
		else
			addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
		
		if (tipReport == 1 || tipReport == 2)
		{
			setFont(helveticaPlain_9);
			setCurrentAlignment(4);
			addHeaderText("Stranica {P}/{N}");
		}
		addHeaderNewline(1);
		
		if (tipReport == 1 || tipReport == 2)
			setFont(helveticaPlain_10);
		else
			setFont(helveticaBold_10);
		
		setCurrentAlignment(1);
		addHeaderText(Globals.temUstanova.nazOrgJed.getString());
		
		setFont(helveticaPlain_9);
		setCurrentAlignment(4);
		
		// This is the printing date, not the exam or decision date; a decision adds the place name
		// in front.
		String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
		if ((tipReport == 3 || tipReport == 4) && nazMjestoVU.isNull() == false)
			datum = nazMjestoVU.getValue()+", "+datum;
		addHeaderText(datum+" ");
		
		addHeaderNewline(1);
		
		
		if (tipReport == 1 || tipReport == 2)
		{
			setFont(helveticaPlain_10);
			setCurrentAlignment(1);
			addHeaderText(nazRepOrgJed);
			
			addHeaderNewline(3);
	
			setCurrentAlignment(2);
			
			setFont(helveticaBold_12);
			if (tipReport == 1)
				addHeaderText("Raspored za ispit pred povjerenstvom");
			else if (tipReport == 2)
				addHeaderText("Ispit pred povjerenstvom");
		
			if("Ž".equals(vrstaIspita))
			{
				setFont(helveticaPlain_10);
				addHeaderNewline(1);
				addHeaderText("(žalba na rezultat ispita)");
			}
		}
			
		setFont(helveticaPlain_10);
		setHeaderPrinting(false);
	}

	/**
	 * Opens dbcPredmet with every subject row of the term's exam group; ispisPredmeta reuses this
	 * cursor later. oznPismeniIspitGrupa ends as D if any subject's rok has oznPismeni D, and as N
	 * otherwise, including when there are no rows.
	 */
	public void openPredmet() throws SQLException
	{
		dbcPredmet = new DbCursor();
		predIspitGrupaIspitPov.clearQbeStrings();
		predIspitGrupaIspitPov.sifIspitGrupa.setQbeString(terminIspitPov.sifIspitGrupa.getString());
		
		dbcPredmet.openAndRelease(predIspitGrupaIspitPov
				.getQBEManager().makeQuery(predIspitGrupaIspitPovFetchFields,
						true), predIspitGrupaIspitPovFetchFields);
		
		oznPismeniIspitGrupa = "N";
		
		for(int i = 1; i <= this.dbcPredmet.getRowCount(); i++)
		{
			this.dbcPredmet.fetchAbsolute(i);

			if(this.predIspitGrupaIspitPov.rok.oznPismeni.getValue().equals("D"))
				this.oznPismeniIspitGrupa = "D";

			
		}
	}

	
	/**
	 * Opens dbcClan with the committee members of the term at the current row, in rbrIspitPov
	 * order.
	 */
	public void openClanovi() throws SQLException
	{
		dbcClan = new DbCursor();
		djelIspitPov.clearQbeStrings();
		djelIspitPov.sifTerminIspitPov.setQbeString(terminIspitPov.sifTerminIspitPov.getString());

		dbcClan.openAndRelease(this.djelIspitPov.getQBEManager().makeQuery(djelIspitPovFetchFields, true),
						djelIspitPovFetchFields);

	}

	/**
	 * Prints the exam-period line once, taken from the first subject row, then each subject as
	 * name and code. Examiner sheets leave out the closing schedule sentence.
	 */
	public void ispisPredmeta() throws SQLException
	{
		println();
		setFont(helveticaBold_10, 12, 1);
		for(int i = 1; i <= this.dbcPredmet.getRowCount(); i++)
		{
			this.dbcPredmet.fetchAbsolute(i);

			if(i == 1)
			{
				tekst = "Ispit pred povjerenstvom za rok " + this.predIspitGrupaIspitPov.datumRok.getFormatted() + ". iz predmeta";
				println(tekst);
				println();
			}

			printcol(10, this.predIspitGrupaIspitPov.rok.pred.nazPred.getString() + " ("
					+ this.predIspitGrupaIspitPov.sifPred.getValue() + ")", 70, 1);
			println();
		}
		if(this.tipReport != 2)
		{
			println();
			println("održat će se prema sljedećem rasporedu: ");
		}
		println();
		setFont(helveticaPlain_10, 12, 1);
	}

	// ispis članova povjerenstva
	public void ispisClanova(int pisiCrtu) throws SQLException
	{
		if(this.tipReport == 1 || this.tipReport == 2)
		{
			setFont(helveticaBold_10, 12, 1);
		}
		else
		{
			setFont(maliFont);
		}
		
		// Member ordinals print as plain integers.
		djelIspitPov.rbrIspitPov.setFormat("###0");
		
		println();
		
		if(this.tipReport == 3 || this.tipReport == 4)
		{
			setFont(helveticaPlain_10, 12, 1);
		}
		
		// Names go at column 20; grade and signature lines go at column 1, and examiner sheets
		// always use column 1.
		int col = 1;
		if(pisiCrtu == 0)
		{
			col = 20;
		}
		
		if(tipReport == 2)
		{
			col = 1;
		}
		
		for(int i = 1; i <= this.dbcClan.getRowCount(); i++)
		{
			this.dbcClan.fetchAbsolute(i);

			tekst = this.djelIspitPov.rbrIspitPov.getValue() + ".";
			
			// Titled names appear only when pisiCrtu is 0; with 1 the line holds the ordinal
			// followed by blanks for a grade and a signature.
			if(pisiCrtu == 0)
			{
				tekst = tekst + " " + getOsobaTitula(this.djelIspitPov.oznOsoba, this.predIspitGrupaIspitPov.rok.pred.sifVU);
			}
			
			// A decision labels the first member fetched as chair and the rest as members; the
			// order comes from rbrIspitPov ascending.
			if((this.tipReport == 3 || this.tipReport == 4) && pisiCrtu == 0)
			{
				if(i == 1)
				{
					tekst = tekst + ", predsjednik"; 
				}
				else
				{
					tekst = tekst + ", član";
				}
			}
			
			if(pisiCrtu == 0)
			{
				printcol(col, tekst, 70, 1);
			}
			
			
			// On the record sheet, a blank line goes before every member after the first, leaving
			// room for handwritten grades and signatures.
			if((this.tipReport == 3 || this.tipReport == 4) && pisiCrtu == 1)
			{
				// dodaj novi red u report 
				if(i > 1)
				{
					println();
				}
				tekst = tekst + " ocjena " + crta + " potpis " + crta;
			}
			
			printcol(col, tekst, 70, 1);
			
			println();
		}
		
		if(this.tipReport == 3 || this.tipReport == 4)
		{
			setFont(maliFont);
		}

		println();
		setFont(helveticaPlain_10, 12, 1);
	}

	/**
	 * Prints the term's date, weekday, time and place (the room code, or the free-text description
	 * when there is no room), then the street when known. Type 1 may add the committee, and type 2
	 * also prints column headings.
	 */
	public void ispisTermina() throws SQLException
	{
		setFont(helveticaBold_10, 12, 1);

		println();
		needLines(5);
		tekst = "Dana " + terminIspitPov.datumIspit.getFormatted() + ". ("
				+ Utilities.getDayName(this.terminIspitPov.datumIspit.getDate(), false, false) + ")  u "
				+ terminIspitPov.satIspitOd.getFormatted() + " sati";

		if(!terminIspitPov.dvorana.oznDvorana.isNull())
			tekst = tekst + ", dvorana " + this.terminIspitPov.dvorana.oznDvorana.getValue();
		else
			tekst = tekst + ", " + terminIspitPov.opisMjestoIspitPov.getValue();

		if(!terminIspitPov.dvorana.ulicaBr.isNull())
			tekst = tekst + " (" + terminIspitPov.dvorana.ulicaBr.getValue() + ")";

		if(this.tipReport == 1)
		{
			if(this.ispisIspitivac)
			{
				tekst = tekst + ", pred povjerenstvom u sastavu: ";
			}
			else
			{
				tekst = tekst + ".";
			}
		}

		printWrapped(tekst.toString(), 0, 6.7);

		if(this.tipReport == 1)
		{
			if(this.ispisIspitivac)
			{
				ispisClanova(0);
			}
		}

		println(0.05, 4097);
		
		if(this.tipReport == 2)
		{
			setFont(helveticaPlain_10, 12, 1);

			// Type 2 bounds the widths differently, name between 2 and 3.5 and local number at
			// least 0.8, and recomputes the columns here before the headings. Example: a name
			// width of 1.5 becomes 2, so pozOcjena is at least pozIme + 2.15.
			this.maxIime = getMaxIimeStudTermin();
			this.maxImbr = getMaxImbrStudTermin();
			if(this.maxIime > 3.5)
			{
				this.maxIime = 3.5;
			}
			else if(this.maxIime < 2)
			{
				this.maxIime = 2;
			}
			if(this.maxImbr < 0.8)
			{
				this.maxImbr = 0.8;
			}
			if(this.ispisLokalniMbr)
			{
				this.pozIme = this.pozMbr + this.maxImbr + 0.20;
			}
			else
			{
				this.pozIme = this.pozMbr;
			}
			this.pozOcjena = this.pozIme + this.maxIime + 0.15;

			setFont(helveticaPlain_10, 12, 1);

            printpos(this.pozJMBAG, "JMBAG", 6.00, 1);
            printpos(this.pozIme, "Student", 10.00, 1);
			
			if(ispisLokalniMbr)
				printpos(this.pozMbr, "Lokalni mbr.");

			String zagTekst;

			// The wording depends on whether the group has a written part and whether the term's
			// first student, whose row is loaded when this runs, has a written grade.
			if(oznPismeniIspitGrupa.equals("D"))
			{
				if(!ocjenaPismeni.isNull())
				{
					// pismeni i usmeni
					zagTekst = "Ocjena: pismeni; usmeni (broj izlazaka)";
				}
				else
				{
					// samo usmeni
					zagTekst = "Ocjena: usmeni (broj izlazaka)";
				}
			}
			else
			{
				// samo usmeni
				zagTekst = "Ocjena: usmeni (broj izlazaka)";
			}
			
			printpos(this.pozOcjena - 0.7, zagTekst, 40.00, 1);
			println();

			println(0.05, 4097);
			setFont(helveticaBold_10, 12, 1);
		}

	}

	/**
	 * Prints the chair's titled name, taken from rbrIspitPov 1 of the current term.
	 */
	public void ispisPredsjednika() throws SQLException
	{

			setFont(helveticaBold_10, 12, 1);

			println();
			println(getOsobaTitula(predsjednik(), this.predIspitGrupaIspitPov.rok.pred.sifVU));
			println();

	}
	
	/**
	 * Titles are cached by formatted person code. A null or empty result does not count as cached,
	 * so it is looked up again on the next call.
	 */
	public String getOsobaTitula(CharField oznOsoba, IntegerField sifUstanova) throws SQLException
	{
		String titula;
		titula = (String)titulaMap.get(oznOsoba.getFormatted());
		if(titula == null || titula.equals(""))
		{
			titula = IsvuFunctions.getOsobaTitula(oznOsoba, sifUstanova);
			titulaMap.put(oznOsoba.getFormatted(), titula);
		}
		
		return titula;
	}

	/**
	 * Types 1 and 2 print the term's headings before its first student and then one line per
	 * student. Types 3 and 4 produce a full decision and record page for every student.
	 */
	public void onEveryRow() throws SQLException
	{
		double pozPoc;
		String duznosnik;
		String imeDuznosnik;
		double widthDuznosnik;
		double widthCrta;
		double widthImeDuznosnik;
		double widthMax;
		double pomak;
		int brPraznina;
		
		pozPoc = 0;
		String datum;
		
		// When the written part is exempt and there is no written grade, the exemption grade is
		// shown instead. Type 1 queries return '' for the exemption part, so this never applies to
		// type 1.
		if(this.oslobDioIspit.getString().equals("P") && this.ocjenaPismeni.isNull() && !this.ocjenaOslob.isNull() )
		{
			this.ocjenaPismeni.setValue(ocjenaOslob.getValue());
		}

		if (tipReport == 1 || tipReport == 2)
			{
				// In two columns, the first student of a term triggers the headings, and later
				// terms first ask for room for half the students plus one line. Odd currStud goes
				// to the left column at 0 and even currStud to the right column at 3.35.
				if (this.ispis2kolone)
				{
					if(this.currStud == 1)
					{
						if (rbrTermin == 1)
						{
							ispisPredmeta();
							ispisTermina();
						}
						else
						{
							needLines((setStud / 2) + 1);
							println();
							ispisTermina();
						}
					}
					if(currStud % 2 == 1)
					{
						pozPoc = 0;
					}
					else
					{
						pozPoc = 3.35;
					}
				}
				else if(tipReport == 1 && this.currStud == 1)
				{
					if (rbrTermin == 1)
					{
						ispisPredmeta();
						ispisTermina();
						// A first term with at most 50 students asks for its whole list plus 3
						// lines, so a short list stays together; later terms always ask for
						// setStud + 5 lines before their heading.
						if(setStud <= 50)
						{
							needLines(setStud + 3);
						}
					}
					else
					{
						println();
						needLines(setStud + 5);
						ispisTermina();
					}
				}
				else if(tipReport == 2)
				{
					// Every examiner-sheet term after the first starts on a new page and repeats
					// the subjects and the committee.
					if(this.currStud == 1)
					{
						if (rbrTermin > 1)
							skipToTopOfPage();
				
						ispisPredmeta();
						ispisClanova(0);
						ispisTermina();
					}
				}
				// Same "surname, name" form whose width the first pass measured.
				String prezIme = prezStud.getValue() + ", " + imeStud.getValue();
	
				setFont(helveticaPlain_10, 12, 1);

				if(tipReport == 1)
				{
					printpos(pozPoc + this.pozRbr, rbrStud + ". ", 0.34, 4);
					printpos(pozPoc + this.pozJMBAG, JMBAG);
	
					if(this.ispisLokalniMbr && !mbrStudStari.isNull())
					{
						printpos(pozPoc + this.pozMbr, "(" + mbrStudStari.getValue() + ")", this.maxImbr + 0.10, 1);
					}
					printpos(pozPoc + this.pozIme, prezIme, this.maxIime + 0.10, 1);
	
					// The written grade in parentheses, or (-) when it is missing, appears only
					// when grades are enabled and the student's rok has a written part.
					if(this.ispisOcjena && this.oznPismeni.getString().equals("D"))
					{
						
						if(!this.ocjenaPismeni.isNull())
						{
							printpos(pozPoc + this.pozOcjena, "(" + this.ocjenaPismeni.getString() + ")");
						}
						else
						{
							printpos(pozPoc + this.pozOcjena, "(-)");
						}
					}
					
					if(this.ispis2kolone)
					{
						// The line ends after the right column or after the last student, so an
						// odd count ends with a single left-column entry.
						if ((this.currStud % 2 == 0) || this.currStud == this.setStud)
							println();
					}
					else
						println();
				}
				else if(tipReport == 2)
				{
					if(this.ispisCrta)
					{
						// Two lines are requested so a row and its ruling line stay together.
						needLines(2);
					}
					
					printpos(pozPoc + this.pozRbr, rbrStud + ". ", 0.34, 4);
					printpos(pozPoc + this.pozJMBAG, JMBAG);
	
					if(this.ispisLokalniMbr)
					{
						printpos(pozPoc + this.pozMbr, mbrStudStari.getValue(), this.maxImbr + 0.10, 1);
					}
					printpos(pozPoc + this.pozIme, prezIme, this.maxIime + 0.10, 1);
					
					if(this.oznPismeni.getString().equals("D"))
					{
						if(!this.ocjenaPismeni.isNull())
						{
							printpos(pozPoc + this.pozOcjena, "(" + this.ocjenaPismeni.getString() + ")", 4.00, 1);
						}
						else
						{
							printpos(pozPoc + this.pozOcjena, "(-)", 4.00, 1);
						}
						// After the written grade come an empty bracket for the oral grade, the
						// sitting number in brackets and the OP/OU mark from getStudOP.
						printpos(pozPoc + this.pozOcjena + 0.50, "(    )        (" + brojIzlaz.getValue() + ")     " + getStudOP(), 25.00, 1);
					}
					else
					{
						printpos(pozPoc + this.pozOcjena, "(    )        (" + brojIzlaz.getValue() + ")     " + getStudOP(), 25.00, 1);
					}
										
					println();
	
					if(this.ispisCrta)
					{
						println(0.05, 4097);
					}
	
					// After a term's last student, a note explains OP and OU when the exemption
					// query flagged the term; openOslob fills the map for every selected published
					// term.
					if(this.setStud == this.currStud)
					{
						println();
						
						Oslob imaOslob = (Oslob)this.oslobMap.get(this.terminIspitPov.sifTerminIspitPov.getInteger());
						
						if(imaOslob.oslobPismeni.intValue() == 1 || imaOslob.oslobUsmeni.intValue() == 1)
						{
							print("NAPOMENA: ");
						}
						
						if(imaOslob.oslobPismeni.intValue() == 1)
						{
							printWrapped("Studenti s oznakom OP su oslobođeni pismenog dijela ispita.", 0.9, 7.00);
						}
						
						
						if(imaOslob.oslobUsmeni.intValue() == 1)
						{
							printWrapped("Studenti s oznakom OU su oslobođeni usmenog dijela ispita s ocjenom navedenom u zagradi iza te oznake.", 0.9, 7.00);
						}
					}
				}
			}
			// odluka i zapisnik, svaki student na novoj stranici
			else if(this.tipReport == 3 || this.tipReport == 4)
			{
				// Every student page after the very first one starts on a new page.
				if(this.rbrTermin > 1 || this.currStud > 1)
				{
					skipToTopOfPage();
				}
				setFont(helveticaBold_10, 12, 1);
				print(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
				datum = terminIspitPov.datumOdluka.getFormatted();
				
				if(!nazMjestoVU.isNull())
				{
					datum = nazMjestoVU.getValue() + ", " + datum;	  
				}
				
				println();
				println(Globals.temUstanova.nazOrgJed.getString());
				println();

				// Document number: an optional prefix with a slash, then the stored decision
				// number, or the generated one when the stored number is null. Example: prefix A,
				// no stored number and generated 17 give "Broj A/17".
				String tekst = "Broj ";

				if(!predBrojVrDokum.isNull())
				{
					tekst = tekst + this.predBrojVrDokum.getString() + "/";
				}
				
				if(this.brojRjesenje.isNull())
				{
					tekst = tekst + this.genBrojRjesenje.getString();
				}
				else
				{
					tekst = tekst + this.brojRjesenje.getString();
				}
				println(tekst); 
				println(datum);
				println();
				
				setFont(helveticaPlain_10, 12, 1);
				
				// Sex Ž selects feminine wording here and in the record below; any other value
				// uses masculine forms.
				if(this.spol.getString().equals("Ž"))
				{
					tekst = "Studentica";
				}
				else
				{
					tekst = "Student";
				}
				
				tekst = tekst + " " + this.imeStud.getValue() + " " + this.prezStud.getValue();
				tekst = tekst + ", matični broj " + this.JMBAG.getValue();
				
				if(!this.mbrStudStari.isNull())
				{
					tekst = tekst + " (" + this.mbrStudStari.getValue() + ")";
				}
				
				// Appeals state that the student asked for a new exam; other kinds state the
				// sitting number from rbrIzlaz.
				if("Ž".equals(vrstaIspita))
				{
					if(this.spol.getString().equals("Ž"))
					{
						tekst = tekst + " podnijela";
					}
					else
					{
						tekst = tekst + " podnio";
					}
					tekst = tekst + " je zahtjev za ponovni ispit iz predmeta " + this.nazPred.getValue();
					tekst = tekst + ". Temeljem " + this.temeljVrDokum.getString();
					tekst = tekst + " donosim ";
				}
				else
				{
					tekst = tekst + ", " + this.brojIzlaz.getValue() + ". put polaže ispit iz predmeta " + this.nazPred.getValue();
					tekst = tekst + ". Temeljem " + this.temeljVrDokum.getString();
					tekst = tekst + " donosim ";
				}
				
				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());
				println();
				
				setFont(helveticaBold_14);
				setCurrentAlignment(2);
				printpos(0, "ODLUKU", getMaxCurrentLineWidthInches(), 2);
				println();
				println();

				setFont(helveticaPlain_10, 12, 1);

				tekst = imeStud.getValue() + " " + prezStud.getValue();
				tekst = tekst + " polagat će ispit iz predmeta " + this.nazPred.getValue();
				tekst = tekst + " pred povjerenstvom u sastavu";

				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());
				this.ispisClanova(0);

				tekst = "Ispit pred povjerenstvom održat će se dana " + terminIspitPov.datumIspit.getFormatted() + " u " 
						+ terminIspitPov.satIspitOd.getFormatted() + " sati";
				
				tekst = tekst + ", mjesto održavanja: "; 
				
				if(!terminIspitPov.dvorana.oznDvorana.isNull())
					tekst = tekst + " dvorana " + this.terminIspitPov.dvorana.oznDvorana.getValue();
				else
					tekst = tekst + " " + terminIspitPov.opisMjestoIspitPov.getValue();

				if(!terminIspitPov.dvorana.ulicaBr.isNull())
					tekst = tekst + " (" + terminIspitPov.dvorana.ulicaBr.getValue() + ")";
	
				tekst = tekst + ".";

				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());
				setFont(maliFont);	// prored
				println();
												
				setFont(helveticaPlain_10, 12, 1);
				
				// potpis donositelja odluke, centriran ispod naziva dužnosti
				duznosnik = kratNazDuznost.getString();
				// Signature block: the duty title, a blank line and the decider's titled name are
				// each centred within the widest of the three, starting at 4.4. Example: widths
				// 80, 120 and 100 for title, name and line give widthMax 120 and offsets 20, 0 and
				// 10 before gti is applied.
				imeDuznosnik = getOsobaTitula(terminIspitPov.oznOsobaOdluka, this.predIspitGrupaIspitPov.rok.pred.sifVU);
				
				widthDuznosnik = StringWrapping.getStringWidth(this.kratNazDuznost.getString(), font);
				widthMax = widthDuznosnik;
				pomak = 4.4;
				
		        widthImeDuznosnik = StringWrapping.getStringWidth(imeDuznosnik, font);
				
		        if(widthMax < widthImeDuznosnik)
				{
					widthMax = widthImeDuznosnik;
				}
				
		        widthCrta= StringWrapping.getStringWidth(crta, font);
				
		        if(widthMax < widthCrta)
				{
					widthMax = widthCrta;
				}
		        
				brPraznina = 1;
				
				if(21 - duznosnik.length() > 0)
				{
					brPraznina = 21 - duznosnik.length();
				}
				
				// The cast applies to the difference before halving, so the half uses integer
				// division.
				printpos(pomak + gti((int) (widthMax - widthDuznosnik) / 2), duznosnik, getMaxCurrentLineWidthInches(), 1);
				
				println();
				println();
				
				printpos(pomak + gti((int)(widthMax - widthCrta) / 2), crta, getMaxCurrentLineWidthInches(), 1);
				
				println();
				gti(getCurrentLineSpacing());
				printpos(pomak + gti((int) (widthMax - widthImeDuznosnik) / 2), imeDuznosnik, getMaxCurrentLineWidthInches(), 1);
				println();
				println();
				println();
				
				setFont(helveticaBold_14);
				setCurrentAlignment(2);
				printpos(0, "ZAPISNIK O ISPITU PRED NASTAVNIČKIM POVJERENSTVOM", getMaxCurrentLineWidthInches(), 2);
				println();
				println();

				setFont(helveticaPlain_10, 12, 1);

				if(this.spol.getString().equals("Ž"))
				{
					tekst = "Studentica";
				}
				else
				{
					tekst = "Student";
				}
				
				tekst = tekst + " " + this.imeStud.getValue() + " " + this.prezStud.getValue();
				
				if(this.spol.getString().equals("Ž"))
				{
					tekst = tekst + " polagala";
				}
				else
				{
					tekst = tekst + " polagao";
				}
				
				// vrijeme početka i završetka upisuje se rukom
				tekst = tekst + " je dana " + terminIspitPov.datumIspit.getFormatted()
				+ ". s početkom u ______ sati i završetkom u ______ sati ispit iz predmeta " + nazPred.getValue() + ".";
				
				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());
				setFont(maliFont);	// prored
				println();
				
				setFont(helveticaPlain_10, 12, 1);
					
				tekst = "Članovi povjerenstva ocijenili su ";
				
				if(this.spol.getString().equals("Ž"))
				{
					tekst = tekst + "studenticu:";
				}
				else
				{
					tekst = tekst + "studenta:";
				}

				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());
				
				this.ispisClanova(1);
				
				println();

				tekst = "Konačna ocjena na ispitu je: " + this.crta;
				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());

				println();
				println();

				tekst = "Napomena: pitanja postavljena na ispitu napisana su na poleđini ovog lista.";
				printWrapped(tekst, 0, getMaxCurrentLineWidthInches());
			}
	}

	/**
	 * For type 1 schedules that are not appeals and have a paper-viewing term, adds when and where
	 * written papers can be seen; when samoNegativne is D, only failed papers are announced.
	 */
	public void afterLastRow() throws SQLException
	{
		if(this.tipReport == 1 && !"Ž".equals(vrstaIspita) && !terminPokazPismeni.sifIspitGrupa.isNull())
		{
			if(terminPokazPismeni.samoNegativne.getString().equals("D"))
				tekst = "Negativne zadaće";
			else
				tekst = "Zadaće";

			tekst = tekst + " se mogu pogledati dana " + terminPokazPismeni.datumPokaz.getFormatted() + ". ("
				+ Utilities.getDayName(this.terminPokazPismeni.datumPokaz.getDate(), false, false) + ")  u "
				+ terminPokazPismeni.satPokaz.getFormatted() + " sati";

			if(!terminPokazPismeni.dvorana.oznDvorana.isNull())
				tekst = tekst + ", dvorana " + this.terminPokazPismeni.dvorana.oznDvorana.getValue();
			else
				tekst = tekst + ", " + terminPokazPismeni.opisMjestoPokaz.getValue();

			if(!terminPokazPismeni.dvorana.ulicaBr.isNull())
				tekst = tekst + " (" + terminPokazPismeni.dvorana.ulicaBr.getValue() + ")";

			tekst = tekst + ".";

			println();
			println();
			printWrapped(tekst.toString(), 0, 6.7);
		}

	}

	/**
	 * Largest name width over all term rows, zeros included, passed through gti; prirediReport
	 * then caps it for type 1.
	 */
	public double getMaxIimeIspitGrupa() throws SQLException
	{
		int maxIime = 0;
		int maxImeGrupa = 0;

		for(int i = 0; i < this.maxImeList.size(); i++)
		{
			maxIime = ((Integer)this.maxImeList.get(i)).intValue();
			if(maxIime > maxImeGrupa)
				maxImeGrupa = maxIime;
		}
		
		return gti(maxImeGrupa);
	}

	/**
	 * Same scheme as the name width, for local numbers.
	 */
	public double getMaxImbrIspitGrupa() throws SQLException
	{
		int maxMbr = 0;
		int maxMbrGrupa = 0;
		
		for(int i = 0; i < this.maxMbrList.size(); i++)
		{
			maxMbr = ((Integer)this.maxMbrList.get(i)).intValue();
			if(maxMbr > maxMbrGrupa)
				maxMbrGrupa = maxMbr;
		}

		return gti(maxMbrGrupa);
	}

	/**
	 * Computes the maximum over every selected published term, not only the current one, and
	 * caches it under the current term's code in maxImeMap.
	 */
	public double getMaxIimeStudTermin() throws SQLException
	{
		int maxIme = 0;
		int maxImeTermin = 0;
		Integer pomMaxImeTermin;
		
		pomMaxImeTermin = (Integer)this.maxImeMap.get(this.terminIspitPov.sifTerminIspitPov.getInteger());
		
		if(pomMaxImeTermin == null)
		{
			// The loop moves the term cursor, so the position is saved and restored; the key
			// stored below is read after the restore and belongs to the original row.
			int current = dbc.getCurrentPosition();
			for(int i = 1; i <= dbc.getRowCount(); i++)
			{
				dbc.fetchAbsolute(i);
				if(this.selectedSet.contains(terminIspitPov.sifTerminIspitPov.getInteger()) && !(terminIspitPov.objavRaspIspitPov.getString().equals("N")))
				{
					maxIme = ((Integer)this.maxImeList.get(i-1)).intValue();
					if(maxIme > maxImeTermin)
						maxImeTermin = maxIme;
				}
			}
			dbc.fetchAbsolute(current);
			this.maxImeMap.put(terminIspitPov.sifTerminIspitPov.getInteger(), new Integer(maxImeTermin));
		}
		else
		{
			// dohvati spremljenu vrijednost
			maxImeTermin = pomMaxImeTermin.intValue();
		}
		
		return gti(maxImeTermin);
	}

	/**
	 * Same scheme as getMaxIimeStudTermin, for local number widths cached in maxMbrMap.
	 */
	public double getMaxImbrStudTermin() throws SQLException
	{
		int maxMbr = 0;
		int maxMbrTermin = 0;
		Integer pomMaxMbrTermin;
		
		pomMaxMbrTermin = (Integer) this.maxMbrMap.get(terminIspitPov.sifTerminIspitPov.getInteger());

		if(pomMaxMbrTermin == null)
		{
			int current = dbc.getCurrentPosition();
			for(int i = 1; i <= dbc.getRowCount(); i++)
			{
				dbc.fetchAbsolute(i);
				if(this.selectedSet.contains(terminIspitPov.sifTerminIspitPov.getInteger()) && !(terminIspitPov.objavRaspIspitPov.getString().equals("N")))
				{
					maxMbr = ((Integer)this.maxMbrList.get(i-1)).intValue();
					if(maxMbr > maxMbrTermin)
						maxMbrTermin = maxMbr;
				}
			}
			dbc.fetchAbsolute(current);
			this.maxMbrMap.put(terminIspitPov.sifTerminIspitPov.getInteger(), new Integer(maxMbrTermin));
		}
		else
		{
			// dohvati spremljenu vrijednost
			maxMbrTermin = pomMaxMbrTermin.intValue();
		}
		
		return gti(maxMbrTermin);
	}
	// oznaka oslobodjenja dijela ispita
	public String getStudOP()
	{
		// Mark printed after the sitting number: OP for a written exemption, OU for an oral one,
		// and a single space otherwise.
		if(this.oslobDioIspit.getValue().equals("P"))
		{
			return "OP";
		}
		else if(this.oslobDioIspit.getValue().equals("U"))
		{
			return "OU";
		}
		else
		{
			return " ";
		}
	}
	
	/**
	 * Fills oslobMap with written and oral exemption flags for every selected published term,
	 * using one query over a comma-separated list of their quoted codes. The term cursor is moved
	 * back to its saved row before the query runs.
	 */
	public void openOslob() throws SQLException
	{
		String terminStr = "";
		// zapamti poziciju kursora
		int current = dbc.getCurrentPosition();
		
		for(int i = 1; i <= dbc.getRowCount(); i++)
		{
			dbc.fetchAbsolute(i);
			if(this.selectedSet.contains(terminIspitPov.sifTerminIspitPov.getInteger()) && !(terminIspitPov.objavRaspIspitPov.getString().equals("N")))
			{
				// A separator is added only before codes after the first.
				if(terminStr != "")
				{
					terminStr = terminStr + ", " + terminIspitPov.sifTerminIspitPov.getQuotedFormatted();
				}
				else
				{
					terminStr = terminIspitPov.sifTerminIspitPov.getQuotedFormatted();
				}
			}
		}
		
		dbc.fetchAbsolute(current);
		
		dbcOslob = new DbCursor();
		
		String upit = "SELECT sifTerminIspitPov, imaOslobDioIspitTerminPov(sifTerminIspitPov, 'P')" 
			+ ", imaOslobDioIspitTerminPov(sifTerminIspitPov, 'U')"
			+ " FROM terminIspitPov WHERE sifTerminIspitPov IN (" + terminStr + ")"; 
		
		IntegerField sifTermin = new IntegerField();
		IntegerField oslobP = new IntegerField();
		IntegerField oslobU = new IntegerField();
		
		dbcOslob.openAndRelease(upit, 
				new WrapperField[]{sifTermin, oslobP , oslobU});
		
		for(int i = 1; i <= dbcOslob.getRowCount(); i++)
		{
			dbcOslob.fetchAbsolute(i);
			// Entries are keyed by the term code the query returns.
			oslobMap.put(sifTermin.getValue(), new Oslob(oslobP.getInteger(), oslobU.getInteger()));
		}
	}
	
	// uzmi predsjednika povjerenstva
	public CharField predsjednik() throws SQLException
	{
		CharField oznPredsjednik = new CharField();

		// The chair is the member with rbrIspitPov 1 for the term at the current row.
		String upit = "SELECT oznOsoba FROM djelIspitPov WHERE djelIspitPov.sifTerminIspitPov" 
			+ " = " + this.terminIspitPov.sifTerminIspitPov.getValue()
			+ " AND djelIspitPov.rbrIspitPov = 1";

		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{oznPredsjednik});

		return oznPredsjednik;
	}
	
	// naziv organizacijske jedinice predmeta za zaglavlje
	public String getNazRepOrgJed() throws SQLException
	{
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();

		// Uses the subject code left in the group wrapper, which after openPredmet is the last
		// subject row fetched; only the name column is returned.
		String upit = "EXECUTE PROCEDURE getNazRepOrgJed (" + this.predIspitGrupaIspitPov.sifPred.getValue() + ")";

		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifRepOrgJed, nazRepOrgJed}); 
		
		return nazRepOrgJed.getString();
	}
	
}
