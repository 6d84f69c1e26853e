/*
 * Gathers subject data for index stickers. createIndexSticker runs five stored procedures in a
 * fixed order: getRedUpPred, getIzbUpPred, getPonUpPred, getUpPredRaz, getUpPredVise. It calls
 * getPredData for each subject returned, which runs three more queries for holders, workload rows
 * and name, ECTS and abbreviation. Rows are packed into Index pages of at most MAXPRED rows, and
 * heading rows precede the last three lists. The read isolation level is switched before the first
 * query and switched again after the last.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Razred IndexFetchManager omogucava dohvat podataka za izradu stikera za indeks.
 */
public class IndexFetchManager {
    
    /**
     * A page is closed once its row count reaches this limit, which is one less than
     * Index.NUM_ROWS.
     */
    public static final int MAXPRED = Index.NUM_ROWS - 1;
	    
    /**
     * Vraca podatke o predmetu za jedan redak indeksa.
     * @param sifUpGod sifra upisa u godinu
     * @param akGod akademska godina
     * @return redak indeksa
     * @throws SQLException 
     */
    
    public static IndexRow getPredData(String sifUpGod, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
                                       String akGod, String sifVU, int semestar, String oznTipIndeks, int brojRedakaOpterecenja) 
        throws SQLException {
        
        // Dohvat nositelja i opterecenja predmeta
        DbCursor nositelj = new DbCursor();
        // Three separate queries fill one IndexRow. Every argument is concatenated into the
        // statement text unquoted, except the index type, which is put inside quotes.
        DbCursor opterecenje = new DbCursor();
        			
        // Field arrays bind to result columns by position: two text columns per holder row and one
        // integer column per workload row.
        WrapperField[] wfieldsNos = { new CharField(), new CharField() };
        WrapperField[] wfieldsOpt = { new IntegerField() };
        WrapperField[] wfieldsSem = { new IntegerField() };
        WrapperField wfNazPred = new CharField();
        DecimalField wfEcts = new DecimalField();
        CharField wKratPred = new CharField();
        
        // The format is set before the select fills wfEcts, so getFormatted below uses it.
        wfEcts.setFormat("#0.0");
        
        List nosLista = new ArrayList();
        
        nositelj.openAndRelease(("EXECUTE PROCEDURE getIzvodjacPredIndex(" +
                sifUpGod+", "+sifPred + ", "+ rbrIzvedba+", "+rbrKompIzvPred+", "+
                akGod+", "+semestar+ ")"), wfieldsNos);

    	// Cursor rows are 1-based. Each fetch loads a row into wfieldsNos, and only the second
    	// column is kept, so nosLista holds one entry per returned row and stays empty when there
    	// are none.
    	for (int j = 1; j <= nositelj.getRowCount(); j++) {
				nositelj.fetchAbsolute(j);
                String ime = wfieldsNos[1].getString();
                nosLista.add(ime);
		}
        
    	// jednostruki navodnici se udvostrucuju da ostanu unutar SQL literala
    	String tipIndeks = oznTipIndeks == null ? null : oznTipIndeks.replace("'", "''");
    	opterecenje.openAndRelease("EXECUTE PROCEDURE optPredZaTipIndeks(" +
			    				sifVU +", '"+tipIndeks + "', "+ sifPred+", "+rbrIzvedba+", "+
			    				rbrKompIzvPred + ")", wfieldsOpt);
    	
    	// Workload rows are read by position. Row 1 is always read, row 2 only when
    	// brojRedakaOpterecenja is over 1, and row 3 only when it is over 2. For example, 2 gives
    	// optP and optV with optSem empty, and any value above 3 still reads only three rows.
    	opterecenje.fetchAbsolute(1);
    	
    	String optP = wfieldsOpt[0].getString();
    	
    	String optV;
    	if (brojRedakaOpterecenja > 1) {
	    	opterecenje.fetchAbsolute(2);
	    	optV = wfieldsOpt[0].getString();
    	}
    	else
    		optV = "";
    	
    	String optSem;
	    if (brojRedakaOpterecenja > 2) {
		    opterecenje.fetchAbsolute(3);
		    optSem = wfieldsOpt[0].getString();
	    }
	    else
	    	optSem = "";

        // naziv, ects, kratica predmeta
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE podaciPredZaIndeks (" +
                sifPred + ", "+ rbrIzvedba+", "+
                rbrKompIzvPred+ ")", new WrapperField[] {wfNazPred, 
                                                         wfEcts, 
                                                         wKratPred});
        
        // The name is read raw, while ECTS and the abbreviation go through their field formats.
        String nazPred = wfNazPred.getString();
		String ects = wfEcts.getFormatted();
		String kratPred =wKratPred.getFormatted();
		
		return new IndexRow(nosLista, sifPred, nazPred, optP, optV, optSem, ects, kratPred);
    }
    
    /**
     * Vraca listu indeksa.
     * @param sifUpgod int, šifra upisa u godinu
     * @param sifVU Integer, šifra veleučilišne jedinice
     * @param semestar Integer, semestar studija
     * @param akGod Integer, akademska godina
     * @param oznTipIndeks String, oznaka tipa indeksa
     * @param brojRedakaOpterecenja broj redaka opterecenja
     * @return Lista indeksa
     */
    public static List /*<Index>*/ createIndexSticker(int sifUpgod, int sifVU, int semestar, int akGod, String oznTipIndeks, int brojRedakaOpterecenja) {
		// Delegates to the full overload with an empty name.
		return createIndexSticker(sifUpgod, sifVU, semestar, akGod, "", oznTipIndeks, brojRedakaOpterecenja);
    }
    
    /**
     * Vraca listu indeksa.
     * @param sifUpGod
     * @param sifVU
     * @param semestar
     * @param akGod
     * @param name
     * @param oznTipIndeks
     * @param brojRedakaOpterecenja
     * @return Lista indeksa
     */
    public static List /*<Index>*/ createIndexSticker(int sifUpGod, int sifVU, int semestar, int akGod, String name, String oznTipIndeks, int brojRedakaOpterecenja) {
        // data is the current page and numRow counts its rows. When a page is full it is wrapped
        // in an Index carrying name, appended to indexList, and a fresh list begins. The last,
        // partly filled page is added after all queries have run.
        List /*<Index>*/ indexList = new ArrayList();
        
        List /*<IndexRow>*/ data = new ArrayList();
        int numRow = 0;
        
        DbCursor upPred = new DbCursor();
        // One three-column field array is reused by all five queries, and each reopen rebinds it.
        // The columns are read as sifPred, rbrIzvedba and rbrKompIzvPred.
        WrapperField[] wfPred = new WrapperField[3];
		wfPred[0] = new IntegerField();
		wfPred[1] = new IntegerField();
		wfPred[2] = new IntegerField();
        
		// Set as soon as any query returns rows. It decides whether the last page is emitted, and
		// a SQL failure clears it.
		boolean imaPredmeta = false;
//upiti koji slijede izvršavaju procedure koje dohvaćaju potrebne podatke o predmetima
        
        String upit0="SET ISOLATION TO COMMITTED READ LAST COMMITTED";        
        // dohvati podatke o redovno upisanim predmetima
        String upit1="EXECUTE PROCEDURE getRedUpPred(" + 
        						Integer.toString(sifUpGod)+", "+ Integer.toString(+semestar)+")"; 
        // dohvati podatke ponovno upisanim predmetima
        String upit2="EXECUTE PROCEDURE getPonUpPred(" + 
        						Integer.toString(sifUpGod)+", "+ Integer.toString(+semestar)+")";             
        // dohvati podatke o predmetima u više godine
        String upit3 ="EXECUTE PROCEDURE getUpPredVise(" + 
        							Integer.toString(sifUpGod)+", "+ Integer.toString(+semestar)+")";
        //dohvati podatke o izborima
        String upit4 ="EXECUTE PROCEDURE getIzbUpPred(" + 
										Integer.toString(sifUpGod)+", "+ Integer.toString(+semestar)+")";
		//dohvati podatke o razlikama
        String upit5 ="EXECUTE PROCEDURE getUpPredRaz(" + 
							Integer.toString(sifUpGod)+", "+ Integer.toString(+semestar)+")";        
        String upit6="SET ISOLATION TO DIRTY READ";
        try {
            // Switching isolation first means all five procedure reads run under committed read.
            DbStatement.executeUpdateAndRelease(upit0);
            // Dohvat podataka za RedUpPred
            upPred.openAndRelease(upit1, wfPred);
            
            if ( upPred.getRowCount() != 0 ) {
                imaPredmeta = true;
            }
            
			for (int i = 1; i <= upPred.getRowCount(); i++) {
				upPred.fetchAbsolute(i);
				
				String sifPred = wfPred[0].getString();
				String rbrIzvedba = wfPred[1].getString();
				String rbrKompIzvPred = wfPred[2].getString();
                
                // The break check runs before getPredData. Once a page holds MAXPRED rows, the
                // next subject starts a new page, so no page exceeds MAXPRED rows.
                if ( numRow >= MAXPRED ) {
                    numRow = 0;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
				IndexRow row = getPredData(Integer.toString(sifUpGod), sifPred, rbrIzvedba, rbrKompIzvPred, 
                                           Integer.toString(akGod), Integer.toString(sifVU), semestar, oznTipIndeks, brojRedakaOpterecenja);
                
				data.add(row);
                numRow++;
			}
        
            // Dohvat podataka za IzbUpPred
            upPred.openAndRelease(upit4, wfPred);
            
            if ( upPred.getRowCount() != 0 ) {
                imaPredmeta = true;
            }
            
			for (int i = 1; i <= upPred.getRowCount(); i++) {
				upPred.fetchAbsolute(i);
				
				String sifPred = wfPred[0].getString();
				String rbrIzvedba = wfPred[1].getString();
				String rbrKompIzvPred = wfPred[2].getString();
				
                if ( numRow >= MAXPRED ) {
                    numRow = 0;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
				IndexRow row = getPredData(Integer.toString(sifUpGod), sifPred, rbrIzvedba, rbrKompIzvPred, 
                                           Integer.toString(akGod), Integer.toString(sifVU), semestar, oznTipIndeks, brojRedakaOpterecenja);
                
				data.add(row);
                numRow++;
			}
            
            // Dohvat podataka za PonUpPred
            upPred.openAndRelease(upit2, wfPred);
            // naslov
            if ( upPred.getRowCount() > 0) {
                
                // treba li nova stranica zbog naslova?
                if ( numRow >= MAXPRED-1 ) {
                    // This branch is reached when the page has MAXPRED-1 or more rows. A heading
                    // there would take the last free slot and push its first subject onto the next
                    // page, so the page is closed before the heading.
                    numRow = 1;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
                imaPredmeta = true;
                // A heading-only row that counts toward numRow like a subject.
                IndexRow row = new IndexRow("PONOVNO UPISANI PREDMETI:");
                data.add(row);
                numRow++;
            }
            
			for (int i = 1; i <= upPred.getRowCount(); i++) {
				upPred.fetchAbsolute(i);
				
				String sifPred = wfPred[0].getString();
				String rbrIzvedba = wfPred[1].getString();
				String rbrKompIzvPred = wfPred[2].getString();
                
				if ( numRow >= MAXPRED ) {
                    numRow = 0;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
				IndexRow row = getPredData(Integer.toString(sifUpGod), sifPred, rbrIzvedba, rbrKompIzvPred, 
                                           Integer.toString(akGod), Integer.toString(sifVU), semestar, oznTipIndeks, brojRedakaOpterecenja);
                
				data.add(row);
                numRow++;
			}
            
            // Dohvat podataka za UpPredRaz
            upPred.openAndRelease(upit5, wfPred);
            // naslov
            if ( upPred.getRowCount() > 0) {
                
                // treba li nova stranica zbog naslova?
                if ( numRow >= MAXPRED-1 ) {
                    // Applies the same early break as the first heading, so the heading is not
                    // left as a page's last row.
                    numRow = 1;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
                imaPredmeta = true;
                IndexRow row = new IndexRow("PREDMETI RAZLIKE:");
                data.add(row);
                numRow++;
            }
                        
            for (int i = 1; i <= upPred.getRowCount(); i++) {
				upPred.fetchAbsolute(i);
				
				String sifPred = wfPred[0].getString();
				String rbrIzvedba = wfPred[1].getString();
				String rbrKompIzvPred = wfPred[2].getString();
				
                if ( numRow >= MAXPRED ) {
                    numRow = 0;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
				IndexRow row = getPredData(Integer.toString(sifUpGod), sifPred, rbrIzvedba, rbrKompIzvPred,
                                           Integer.toString(akGod), Integer.toString(sifVU), semestar, oznTipIndeks, brojRedakaOpterecenja);
                
				data.add(row);
                numRow++;
			}
            
            // Dohvat podataka za UpPredVise
			upPred.openAndRelease(upit3, wfPred);
            // naslov
            if ( upPred.getRowCount() > 0)  {
                
                // treba li nova stranica zbog naslova?
                if ( numRow >= MAXPRED-1 ) {
                    // Applies the same early break before the getUpPredVise heading.
                    numRow = 1;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
                
                imaPredmeta = true;
                IndexRow row = new IndexRow("PREDMETI IZ VIŠE GODINE:");
                data.add(row);
                numRow++;
            }
            
			for (int i = 1; i <= upPred.getRowCount(); i++) {
				upPred.fetchAbsolute(i);
				
				String sifPred = wfPred[0].getString();
				String rbrIzvedba = wfPred[1].getString();
				String rbrKompIzvPred = wfPred[2].getString();
				
                if ( numRow >= MAXPRED ) {
                    numRow = 0;
                    Index index = new Index(data, name);
                    indexList.add(index);
                    data = new ArrayList();
                }
                
				IndexRow row = getPredData(Integer.toString(sifUpGod), sifPred, rbrIzvedba, rbrKompIzvPred, 
                                           Integer.toString(akGod), Integer.toString(sifVU), semestar, oznTipIndeks, brojRedakaOpterecenja);
                
				data.add(row);
                numRow++;
			}
			// Switches isolation to dirty read after the last query has been read.
			DbStatement.executeUpdateAndRelease(upit6);
		} catch (SQLException e) {
		    // On failure the message is shown and imaPredmeta is cleared, so the partial page is
		    // dropped. Pages already added to indexList are still returned.
		    MessageDialog.error(e.getMessage());
            imaPredmeta = false;
        }
        
        // ako je imalo predmeta
        if ( imaPredmeta && !data.isEmpty() ) {
            Index index = new Index(data, name);
            indexList.add(index);
        }
        
        return indexList;
    }
	
    //makni razmake iz stringa
    public static String remSpaces(String str) {

    	// Keeps every character except the plain space, so tabs and other whitespace remain; for
    	// example "A B  C" becomes "ABC".
    	StringBuffer sb1 = new StringBuffer(str);
    	StringBuffer sb2 = new StringBuffer();
        char c;
    	
    	for (int i = 0; i < sb1.length(); i++) {
    		if ( (c = sb1.charAt(i)) != ' ') {
    			sb2.append(c);
    		}
    	}
    	
    	return sb2.toString();
    }
}
