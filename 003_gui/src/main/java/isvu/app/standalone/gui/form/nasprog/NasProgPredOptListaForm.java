/*
 * Lists and edits the subject rows of one teaching-program record, using a NasProgPredOptWrapper
 * whose insert and delete call stored procedures instead of the wrapper's own SQL. The constructor
 * builds the wrapper, binds form fields to that wrapper's fields, and then places them on the
 * form. When the subject, offering or component field changes, afterFieldInput queries the
 * database for the subject name, the number of components, the load and the holders, writes them
 * into the wrapper and redraws the form. Before a delete, beforeDeleteRowCheck lists every
 * matching component row and asks for confirmation, or refuses if any of them is locked. Delete,
 * insert and update are refused while the parent nasProgSmjer row has zakljucan set to "D".
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.NasProgPredOptWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NasProgPredOptListaForm extends GridForm {
	protected NasProgPredOptWrapper nasProgPredOpt; 
	
	/**
	 * The order matters: setDefaultFormFields binds fields to members of nasProgPredOpt, so the
	 * wrapper must exist first, and addToForm needs the finished field list.
	 */
	public NasProgPredOptListaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The expand constraint with this detach pattern is passed to the wrapper constructor
		// below; the pattern names the nasProgSmjer/smjer subtree and the pred/orgJed path.
		rwec.setDetachPattern("//nasProgSmjer/smjer/*|/nasProgPred/kompIzvPred/izvPred/pred/orgJed");
		// An anonymous subclass keeps the wrapper's fields and joins but sends inserts and deletes
		// to stored procedures.
		NasProgPredOptWrapper nasProgPredOptWrapper = new NasProgPredOptWrapper(rwec){
			@Override
			public void insert() throws SQLException {
				DbStatement dbStatement = new DbStatement(getDatabaseToolkit(), getConnection());
				// The five arguments go in this order: sifNasProgSmjer, sifPred, rbrIzvedba,
				// rbrKompIzvPred, rbrIspis. Each one is written into the SQL text in its quoted
				// insert format.
				dbStatement.executeUpdate("EXECUTE PROCEDURE insPredUNP ("+sifNasProgSmjer.getQuotedFormattedForInsert()
						+", "+sifPred.getQuotedFormattedForInsert()+", "
						+rbrIzvedba.getQuotedFormattedForInsert()+", "+rbrKompIzvPred.getQuotedFormattedForInsert()
						+", "+rbrIspis.getQuotedFormattedForInsert()+") ");
				dbStatement.close();
			}

			@Override
			public int delete() throws SQLException {
				DbStatement dbStatement = new DbStatement(getDatabaseToolkit(), getConnection());
				// The row is identified by the parent's sifVU, sifSmjer, akGodina and
				// rbrElUstNastUpis plus sifPred only, without rbrIzvedba or rbrKompIzvPred. The
				// update count from executeUpdate is returned as the delete result.
				int rez=dbStatement.executeUpdate("EXECUTE PROCEDURE delPredIzNP ( "
						      +nasProgSmjer.sifVU.getQuotedFormatted()+", "+nasProgSmjer.sifSmjer.getQuotedFormatted()
						      +", "+nasProgSmjer.akGodina.getQuotedFormatted()
						      +", "+nasProgSmjer.rbrElUstNastUpis.getQuotedFormatted()
						      +", "+sifPred.getQuotedFormatted()
						      +")");
				dbStatement.close();
				return rez;
			}
		};
		nasProgPredOpt=nasProgPredOptWrapper;
		setWrapper(nasProgPredOpt);						

		// Rows are sorted by rbrIspis, and ties are broken by subject name.
		wrapper.setOrderBy(new WrapperField[] {nasProgPredOpt.rbrIspis,nasProgPredOpt.kompIzvPred.izvPred.pred.nazPred});

		// The joined wrappers are listed so their columns, such as subject name and the parent's
		// zakljucan, are filled for each fetched row.
		setFetchFields(new Object[] {nasProgPredOpt, nasProgPredOpt.kompIzvPred, nasProgPredOpt.kompIzvPred.izvPred,
				nasProgPredOpt.kompIzvPred.izvPred.pred, nasProgPredOpt.nasProgSmjer});
		
	}
	
	public void setDefaultFormFields(){
		FormField sifNasProgSmjerFF =
			new TextFormField("F.sifNasProgSmjer", "", "", 4, this);
			addFormField(sifNasProgSmjerFF, nasProgPredOpt.sifNasProgSmjer, false, true);	
		FormField sifPredFF =
			new TextFormField("F.sifPred", "Predmet", "", 4, this);
			addFormField(sifPredFF, nasProgPredOpt.sifPred, true, true);	
		
		FormField kratPredFF =
			new TextFormField("F.kratPred", "Kratica predmeta", "", 8, this);
			addFormField(kratPredFF, nasProgPredOpt.kompIzvPred.izvPred.pred.kratPred, true, true);	
		
		FormField nazPredFF =
			new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
			addFormField(nazPredFF, nasProgPredOpt.kompIzvPred.izvPred.pred.nazPred);	
			
		// GUI version 1 shows polazeSe and ulaziProsjek as plain text; any other version shows
		// them as combo boxes that map D/N to Da/Ne with an icon each.
		if (GUIApplicationContext.getGuiVersion()==1) {
			FormField polazePredmetFF =
				new TextFormField("F.polazeSe", "Polaže se", "", 2, this);
				addFormField(polazePredmetFF, nasProgPredOpt.kompIzvPred.izvPred.pred.polazeSe);	
			FormField prosjekPredmetFF =
				new TextFormField("F.ulaziProsjek", "U prosjek", "", 2, this);
				addFormField(prosjekPredmetFF, nasProgPredOpt.kompIzvPred.izvPred.pred.ulaziProsjek,false, false);
		} else {
			String[] values = {"D", "N"};
			String[] displayValues = {"Da", "Ne"};
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");		
			FormField polazePredmetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe",
					"Polaže se", "", 3, values, displayValues, new Icon[] {yesIcon, noIcon}, null, false,false,
					this);
			addFormField(polazePredmetFF, nasProgPredOpt.kompIzvPred.izvPred.pred.polazeSe);	
			FormField prosjekPredmetFF =
				ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek", "U prosjek", "", 3, 
						values, displayValues, new Icon[] {yesIcon, noIcon}, null, false,false, this);
				addFormField(prosjekPredmetFF, nasProgPredOpt.kompIzvPred.izvPred.pred.ulaziProsjek,false, false);
		}
		
		
				
		FormField rbrIzvedbaFF =
			new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
			addFormField(rbrIzvedbaFF, nasProgPredOpt.rbrIzvedba, true, true);
			// The offering number can be entered on a new row but not changed on an existing one.
			rbrIzvedbaFF.setUpdateEnabled(false);
			
		FormField trajeElUstNastFF =
			new TextFormField("F.trajeElUstNast", "Trajanje izvedbe", "", 2, this);
			addFormField(trajeElUstNastFF, nasProgPredOpt.trajeElUstNast);	
			trajeElUstNastFF.setUserDefinedReportLongName("Trajanje izvedbe");
			
		FormField rbrKompIzvPredFF =
			new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 2, this);
			addFormField(rbrKompIzvPredFF, nasProgPredOpt.rbrKompIzvPred, true, true);	
			rbrKompIzvPredFF.setUpdateEnabled(false);
			// The component number can be neither typed nor updated; afterFieldInput sets it to 1
			// when no offering has been given.
			rbrKompIzvPredFF.setInputEnabled(false);			
		
		FormField opterecenjeFF =	
			new TextFormField("F.opterecenje", "Opterećenje komponente", "", 6, this);
			addFormField(opterecenjeFF, nasProgPredOpt.opterecenje, true, false);	
			opterecenjeFF.setUserDefinedReportLongName("Opterećenje komponente");
		
		FormField ECTSBodFF =
			new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
			addFormField(ECTSBodFF, nasProgPredOpt.kompIzvPred.ECTSBod);	
				
		FormField rbrIspisFF =
			new TextFormField("F.rbrIspis", "Rbr. ispisa", "", 2, this);
			addFormField(rbrIspisFF, nasProgPredOpt.rbrIspis);	
			
		FormField nositeljiFF =
			new TextFormField("F.nositelji", "Nositelj(i)", "", 20, this);
			addFormField(nositeljiFF, nasProgPredOpt.nositelji, false, false);	
		    nositeljiFF.setUserDefinedReportLongName("Nositelji");	
		    // Holders are left out of queries because the value is filled by a stored procedure in
		    // afterFieldInput.
		    nositeljiFF.setQueryEnabled(false);
	
	}	
	

	
	/**
	 * Runs only when the focused field is F.sifPred, F.rbrIzvedba or F.rbrKompIzvPred. A null
	 * sifPred just clears the subject name; otherwise the dependent fields are loaded step by
	 * step.
	 */
	public void afterFieldInput(){
		if(isFocusedField("F.sifPred")|| isFocusedField("F.rbrIzvedba")||isFocusedField("F.rbrKompIzvPred")){
			 if(!nasProgPredOpt.sifPred.isNull()){
			 try{
			      // Loads the name and the iskljKontPracNast flag, which the confirmation check
			      // further down relies on.
			      DbStatement.executeSelectIntoAndRelease("SELECT nazPred, iskljKontPracNast FROM vPred WHERE " +						
					        "vPred.sifPred = " + nasProgPredOpt.sifPred.getQuotedFormatted(),
					        new WrapperField[]{nasProgPredOpt.kompIzvPred.izvPred.pred.nazPred, 
					                           nasProgPredOpt.kompIzvPred.izvPred.pred.iskljKontPracNast});
				wrapperToForm();
			 }catch(SQLException e){
				 setMessage(e);
				 moveFocus(getFormField("F.sifPred"));
			 }
			 if(!nasProgPredOpt.rbrIzvedba.isNull()){
				 try {
					      // The component count for this subject and offering is stored into
					      // trajeElUstNast; for example, three kompIzvPred rows give a duration of
					      // 3.
					      DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM kompIzvPred WHERE " +						
						        "kompIzvPred.sifPred = " + nasProgPredOpt.sifPred.getQuotedFormatted()+
						        " AND kompIzvPred.rbrIzvedba = "+nasProgPredOpt.rbrIzvedba.getQuotedFormatted(),
						        new WrapperField[]{nasProgPredOpt.trajeElUstNast});
					      
					      if(!nasProgPredOpt.rbrKompIzvPred.isNull()){
					    	  // The load is taken for the current institution,
					    	  // Globals.temUstanova, together with subject, offering and
					    	  // component.
					    	  DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE " +						
								        "optKompIzvPredStr("+Globals.temUstanova.sifOrgJed.getQuotedFormatted()+", " + 
								        nasProgPredOpt.sifPred.getQuotedFormatted()+", "+
								        nasProgPredOpt.rbrIzvedba.getQuotedFormatted()+", "+
								        nasProgPredOpt.rbrKompIzvPred.getQuotedFormatted()+")",
								        new WrapperField[]{nasProgPredOpt.opterecenje});
					    	  
					    	  DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE " +						
								        "getNositeljZaNasProgPredString("+nasProgPredOpt.sifNasProgSmjer.getQuotedFormatted()+", " + 
								        nasProgPredOpt.sifPred.getQuotedFormatted()+", "+
								        nasProgPredOpt.rbrIzvedba.getQuotedFormatted()+", "+
								        nasProgPredOpt.rbrKompIzvPred.getQuotedFormatted()+")",
								        new WrapperField[]{nasProgPredOpt.nositelji});
					      }else{
					    	  // Without a component number, load and holders cannot be looked up,
					    	  // so both are cleared rather than left from an earlier row.
					    	  nasProgPredOpt.opterecenje.setNull();
					    	  nasProgPredOpt.nositelji.setNull();
					      }

						wrapperToForm();
				    } catch (SQLException e){
					     setMessage(e);
						 moveFocus(getFormField("F.sifPred"));
				    }	  	    					
			 }else{
				 // When there is no offering yet, both offering and component default to 1.
				 setValue(getFormField("F.rbrIzvedba"), 1);
				 setValue(getFormField("F.rbrKompIzvPred"), 1);					
			 }
			 // The dialog is shown only for a subject with iskljKontPracNast "D" under modelStudij
			 // "1"; answering no sends focus back to the subject field so the entry can be
			 // changed.
			 if(nasProgPredOpt.kompIzvPred.izvPred.pred.iskljKontPracNast.getString().equals("D") && 
					 nasProgPredOpt.nasProgSmjer.smjer.modelStudij.getString().equals("1") &&
					 !MessageDialog.askConfirm(this, 
							 "Predmet ima isključivo kontinuirano praćenje nastave.\n"+
							 "Kako se radi o modelu studija prema nastavnom programu, studentima koji ne polože predmet\n"+
							 "za ponovni upis predmeta biti će potrebno evidentirati upis predmeta na studentov zahtjev.\n\n"+
							 "Želite li nastaviti s upisom?", "Potvrda unosa")
			 ){
				 moveFocus(getFormField("F.sifPred"));
			 }
			}
			 else{
				 setNullValue(getFormField("F.nazPred"));
				}
		}
	}
	
	@Override
	protected boolean beforeDeleteRowCheck() {
		if(!nasProgPredOpt.sifPred.isNull()&&!nasProgPredOpt.rbrIzvedba.isNull() && !nasProgPredOpt.rbrKompIzvPred.isNull()){
			String stmt = "EXECUTE PROCEDURE sveKIPUNP ("+nasProgPredOpt.nasProgSmjer.sifVU.getQuotedFormatted()				
			+", "+nasProgPredOpt.nasProgSmjer.sifSmjer.getQuotedFormatted()+", "
			+nasProgPredOpt.nasProgSmjer.akGodina.getQuotedFormatted()+", "
			+nasProgPredOpt.nasProgSmjer.rbrElUstNastUpis.getQuotedFormatted()+", "
			+nasProgPredOpt.sifPred.getQuotedFormatted()
			+ ")";		
				
			SmallintField akGodina = new SmallintField();
			SmallintField rbrElUstNastUpis = new SmallintField();
			SmallintField rbrKompIzvPred = new SmallintField();
			CharField zakljucan = new CharField();
			WrapperField[] wfields = {akGodina,rbrElUstNastUpis,rbrKompIzvPred,zakljucan};
														
			DbCursor cursor =  new DbCursor();
			int index=0;
			boolean imaZakljucanih=false;
			String tekstPoruke="";
			try{
				cursor.openAndRelease(stmt, wfields);
				while (cursor.fetchNext()) {
					// The academic year is printed as N/N+1 from the single stored year, followed
					// by the semester, the component and Da or Ne for locked.
					tekstPoruke=tekstPoruke+
						akGodina.getFormatted()+
						"/"+(akGodina.getIntValue()+1)+"   "+
						rbrElUstNastUpis.getFormatted()+"                "+
						rbrKompIzvPred.getFormatted();
						if (zakljucan.getFormatted().equals("D")){
					tekstPoruke=tekstPoruke+
						"              Da\n";} else
					tekstPoruke=tekstPoruke+
					"              Ne\n";
						if (zakljucan.getFormatted().equals("D")) 
							imaZakljucanih=true;
					index++;
						
				}
			}catch (SQLException e) {
				setMessage(e);
				// A failing cursor blocks the delete after the error is shown.
				return false;
			}
			// With more than one row, the user confirms when none is locked; if any is locked, the
			// delete is refused and the row table is shown.
			if (index>1) {
				if(!imaZakljucanih){
				if (MessageDialog.askConfirm(this,  	               
		               "Predmet: "+nasProgPredOpt.kompIzvPred.izvPred.pred.nazPred.getFormatted()+
		               "\nIzbrisat će se sve navedene komponente izvedbe predmeta? \n"+								
						" Ak.godina   semestar  komponenta   NP zaključan\n"+
						tekstPoruke+			              
		               "Jeste li sigurni da želite izbrisati zapise?",
		               "Potvrda brisanja"
				)) {
					return true;
					}
				else {
					return false;
				}
			}	else {
				setMessage(	             
		               "Predmet: "+nasProgPredOpt.kompIzvPred.izvPred.pred.nazPred.getFormatted()+
		               "\nBrisanje nije dozvoljeno zato što je zaključan nastavni program za neku od\n"+								
						"akademskih godina u kojima se pojavljuju komponente izvedbe predmeta!\n"+
						" Ak.godina   semestar  komponenta   NP zaključan\n"+
						tekstPoruke			             
		               
				);
				return false;
			}
		  }	else{
			return true;
			}
		}
				return true;
	}
		
	@Override
	protected boolean isActionPermittedMD(String action) {
		if ((action.equals("Obriši (F3)") || action.equals("Unesi (F8)") 
				|| action.equals("Izmijeni (F9)")) 
				&& nasProgPredOpt.nasProgSmjer.zakljucan.getString().equals("D")) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}	
}
