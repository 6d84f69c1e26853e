/*
 * Prints a permissions list for each person as a grouped report. Callers feed rows through three
 * overloads of outputToReport: one person row, then that person's function rows, then that
 * person's subject rows. Each overload only stores its fields and then calls procesRow. The group
 * block prints the person heading and resets the counters around each group. onEveryRow uses the
 * row counter brojac, together with the totals brfunk and brpred, to work out which section the
 * current row belongs to.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class DozvoleOsobaReport extends IsvuFreeReport {
	
	private static Logger logger = Logger.getLogger(DozvoleOsobaReport.class);
	private Font helveticaPlain_12 = new Font("Helvetica",Font.PLAIN,12);
	private Font helveticaBold_12 = new Font("Sanserif",Font.BOLD,12);
	private Font helveticaBold_14 = new Font("Sanserif",Font.BOLD,14);
	private Font helveticaPlain_10 = new Font("Helvetica",Font.PLAIN,10);
	
	/**
	 * Static, so the group block and every report instance share this one person code; it is the
	 * only field registered with the group block.
	 */
	protected static WrapperField oznOsoba=new CharField();
	WrapperField funkcije=new CharField();
	WrapperField imeOsoba=new CharField();
	WrapperField prezOsoba=new CharField();
	
	WrapperField nazPred=new CharField();
	WrapperField sifPred=new IntegerField();
	
	/**
	 * brfunk and brpred are the function and subject totals sent with their rows, and brojac
	 * counts rows since the last group start, with the person row as 1.
	 */
	int brfunk;
	int brpred;
	int brojac;

	
	public DozvoleOsobaReport(){
		super("Dozvole djelatnika");
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		
		addGroup(new DozvoleOsobaBlock());
	}
	
	public void outputToReport(WrapperField funkcije,int brfunk) throws SQLException{
		this.funkcije=funkcije;
		this.brfunk=brfunk;
		
		super.procesRow();
	}
	
	/**
	 * The person code is passed into the shared static field through passInputValuesToParameters,
	 * while the name fields are stored directly for the heading.
	 */
	public void outputToReport(WrapperField oznOsoba,WrapperField imeOsoba, WrapperField prezOsoba) throws SQLException{
		
		this.passInputValuesToParameters(oznOsoba, DozvoleOsobaReport.oznOsoba);
		this.imeOsoba=imeOsoba;
		this.prezOsoba=prezOsoba;
		
		super.procesRow();
	}
	
	public void outputToReport(WrapperField sifPred,WrapperField nazPred,int brpred) throws SQLException{
		this.sifPred=sifPred;
		this.nazPred=nazPred;
		this.brpred=brpred;
		
		super.procesRow();
	}
	
	private class DozvoleOsobaBlock extends ReportGroupBlock{
		public void initGroupBlock(){
			add(DozvoleOsobaReport.oznOsoba);
		}
		
		/**
		 * Resets brojac before the group's rows are counted, so numbering starts again for each
		 * person.
		 */
		public void beforeGroup() throws SQLException{
			setFont(helveticaBold_14);
			brojac=0;
			println(oznOsoba.getString()+"   "+imeOsoba.getString()+" "+prezOsoba.getString());
			println(0.05,4097);
		}
		
		/**
		 * Clears both totals so a person with no function or subject rows does not inherit the
		 * previous person's counts.
		 */
		public void afterGroup() throws SQLException{
			brfunk=brpred=0;
			println();
			println();
		
		}
	}
	
	  public void onEveryRow() throws SQLException{
	    	brojac+=1;
	    	setFont(helveticaPlain_10);
	    	
	    	// Row 1 is the person row, whose data was already printed as the group heading.
	    	if (brojac!=1){
	    	
		    	if (brojac==2 && brfunk>0){
		    		println("Dozvole:");
		    		println(funkcije.getString());
		    	}
		    
		    	else {
		    		// Rows 2 to brfunk+1 are functions; with brfunk=2, rows 2 and 3 print
		    		// functions and row 2 also prints the heading.
		    		if (brojac==brfunk+1 && brfunk>0){
		    			println(funkcije.getString());
		    		}
		    		else {
		    			if (brojac!=0 && brojac<brfunk+1 && brfunk>0){
		    				println(funkcije.getString());
		    			}
		    			else {
		    				// Row brfunk+2 is the first subject row; when brfunk is 0 this is row
		    				// 2.
		    				if (brojac==brfunk+2 && brpred>0){
		    					println();
		    					// A subject code of 0 on the first subject row stands for
		    					// permission on all subjects, so no list follows.
		    					if (sifPred.getIntValue()==0){
		    						println("Djelatnik ima dozvolu nad svim predmetima.");
		    						println();
		    					}
		    					else {
		    						// From 30 subjects up, only a notice is printed and the later
		    						// subject rows print nothing.
		    						if (brpred>=30){
		    							println("Predmeti:");
		    							println("Djelatnik ima dozvolu na više od 30 premeta.");
		    							println();
		    							println("Cjelovit popis predmeta može se vidjeti u prozoru ");
		    							println("      Dozvole djelatniku nad predmetima iz izbornika Nastavni plan.");
		    							println();
		    						}
		    					 
		    						if (brpred<30){
		    							println("Predmeti:");
		    							// Subject number is brojac-brfunk-1; with brfunk=3 the
		    							// first subject row is brojac 5, which gives 1.
		    							printcol(1,String.valueOf(brojac-brfunk-1)+". ",4,4);
		    							printcol(5,sifPred,10, 4);
		    							printcol(20,nazPred,50, 1);
		    							println();
		    						}
		    					}
		    				}
		    					else {
		    						if (brojac== brpred+1 && brpred>0 && brpred<30){
		    							printcol(1,String.valueOf(brojac-brfunk-1)+". ",4,4);
		    							printcol(5,sifPred,10, 4);
		    							printcol(20,nazPred,50, 1);
		    							println();
		    						}
		    						else {
		    							if (brpred>0 && brpred<30){
		    								printcol(1,String.valueOf(brojac-brfunk-1)+". ",4,4);
		    								printcol(5,sifPred,10, 4);
		    								printcol(20,nazPred,50, 1);
		    								println();
		    							}
		    					}
		    				}
		    			}
		    		}
		    	}
	    	}
	    }
	
	/**
	 * Prints the report title header once before any group starts.
	 */
	public void beforeFirstRow() throws SQLException{
		setFont(helveticaBold_14);
		String naslov="Dozvole djelatnika";
		IsvuHeader h=new IsvuHeader();
		h.setIsvuHeader(this, naslov);
		
		println();
	}

}
