/*
 * A grid form edits teaching groups of a course offering. Each row is joined to its parent group,
 * to the teaching-type record reached through the offering component, and to a head record. The
 * rows sort by offering keys, then teaching-type order, then group label. Before an insert, the
 * form pre-fills the new row from the row above the selection. Inserts and updates both run the
 * same language check: an unknown language code blocks the save, while a code that is not listed
 * for the course and year only shows a notice.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PredmetAkGodJezikWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPred2Wrapper;

import java.sql.SQLException;

public class GrupaZaNastPred2ListaForm extends GridForm {

	protected GrupaZaNastPred2Wrapper grupaZaNastPred2;

	public GrupaZaNastPred2ListaForm(FormFrame frame) {
		// Delegates with an empty title, so both constructors share the same setup.
		this(frame,"");
	}
	
	/**
	 * The check-area tree is built only after addToForm, and the head node is then disabled so it
	 * cannot be ticked.
	 */
	public GrupaZaNastPred2ListaForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();

		disableCheckAreaNode("/grupaZaNastPred2/grupaZaNastPredGlava");
	}

	public void setDefaultWrapper() {
		setWrapper(grupaZaNastPred2 = new GrupaZaNastPred2Wrapper());
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three paths are joined with "|": the parent group, vrNastVU reached through
		// optKompIzvPred and optPred, and the head. The wrapper built with this constraint is set
		// last, so it is the one the form uses.
		rwec.setAttachPattern("/grupaZaNastPred2/grupaZaNastPredNad" + "|" +
				"/grupaZaNastPred2/optKompIzvPred/optPred/vrNastVU" + "|" +
				"/grupaZaNastPred2/grupaZaNastPredGlava");
		grupaZaNastPred2 = new GrupaZaNastPred2Wrapper(rwec);
		
		setWrapper(grupaZaNastPred2);
		
		
		// Rows sort by institution, course, offering number, component number, then rbrVrNast from
		// the joined vrNastVU, and finally the group label.
		grupaZaNastPred2.setOrderBy(new WrapperField[]{grupaZaNastPred2.sifVU, grupaZaNastPred2.sifPred, grupaZaNastPred2.rbrIzvedba, grupaZaNastPred2.rbrKompIzvPred, 
				grupaZaNastPred2.optKompIzvPred.optPred.vrNastVU.rbrVrNast, grupaZaNastPred2.oznGrupa});
		
		// The whole wrapper is fetched together with rbrVrNast, the joined column that the
		// ordering above uses.
		setFetchFields(new Object[]{
				grupaZaNastPred2,
				grupaZaNastPred2.optKompIzvPred.optPred.vrNastVU.rbrVrNast
		});
		

	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko učilište",
				"",
				6,
				this
				);						
		// The first six fields identify the offering and are added with the extra false, true
		// arguments. The descriptive fields from oznVrNast onward use the two-argument form.
		addFormField(sifVUFF, grupaZaNastPred2.sifVU , false, true);

		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				6,
				this
				);						
		addFormField(sifPredFF, grupaZaNastPred2.sifPred, false, true);

		FormField rbrIzvedbaFF = new TextFormField(
				"F.rbrIzvedba",
				"Rbr. izvedbe",
				"",
				2,
				this
				);						
		addFormField(rbrIzvedbaFF, grupaZaNastPred2.rbrIzvedba, false, true);

		FormField rbrKompIzvPredFF = new TextFormField(
				"F.rbrKompIzvPred",
				"Rbr. komponente izvedbe",
				"",
				2,
				this
				);						
		addFormField(rbrKompIzvPredFF, grupaZaNastPred2.rbrKompIzvPred, false, true);
		
		FormField akGodinaFF = new TextFormField(
				"F.akGodina",
				"Akademska godina",
				"",
				4,
				this
				);						
		addFormField(akGodinaFF, grupaZaNastPred2.akGodina, false, true);
		
		FormField rbrElUstNastFF = new TextFormField(
				"F.rbrElUstNast",
				"Rbr. elementa ustroja nastave",
				"",
				1,
				this
				);						
		addFormField(rbrElUstNastFF, grupaZaNastPred2.rbrElUstNast, false, true);
		
		FormField oznVrNastFF = new TextFormField(
				"F.oznVrNast",
				"Vrsta nastave",
				"",
				12,
				this
				);						
		addFormField(oznVrNastFF, grupaZaNastPred2.oznVrNast);

		FormField oznGrupaFF = new TextFormField(
				"F.oznGrupa",
				"Grupa",
				"",
				17,
				this
				);						
		addFormField(oznGrupaFF, grupaZaNastPred2.oznGrupa);

		FormField kapacitetGrupeFF = new TextFormField(
				"F.kapacitetGrupe",
				"Kapacitet grupe",
				"",
				14,
				this
				);						
		addFormField(kapacitetGrupeFF, grupaZaNastPred2.kapacitetGrupe);
		
		FormField oznVrNastNadFF = new TextFormField(
				"F.oznVrNastNad",
				"Nadređena vrsta nastave",
				"",
				22,
				this
				);						
		addFormField(oznVrNastNadFF, grupaZaNastPred2.oznVrNastNad);
		
		FormField oznGrupaNadFF = new TextFormField(
				"F.oznGrupaNad",
				"Nadređena grupa",
				"",
				17,
				this
				);						
		addFormField(oznGrupaNadFF, grupaZaNastPred2.oznGrupaNad);
		
		FormField oznJezikFF = new TextFormField(
				"F.oznJezik",
				"Oznaka jezika",
				"",
				14,
				this
				);						
		addFormField(oznJezikFF, grupaZaNastPred2.oznJezik);
		
		FormField brojIzvodjacaFF = new TextFormField(
				"F.brojIzvodjaca",
				"Broj izvođača",
				"",
				15,
				this
				);						
		addFormField(brojIzvodjacaFF, grupaZaNastPred2.brojIzvodjaca);

		FormField ukPostoObavNastFF = new TextFormField(
				"F.ukPostoObavNast",
				"Izvođači izvode (%) nastave",
				"",
				20,
				this
				);						
		addFormField(ukPostoObavNastFF, grupaZaNastPred2.ukPostoObavNast);
	}
	
	 protected void beforeInsertRow(){
	    	// Runs only when oznVrNast is still empty. If a row precedes the selection, five
	    	// values are copied from the row above, with a reference check after each. For
	    	// example, with row 3 selected, the values come from row 2. Then wrapperToForm shows
	    	// them and focus goes to oznGrupa. With row 0 selected nothing is copied, but focus
	    	// still moves. An SQLException stops the copying and also skips the display and focus
	    	// steps.
	    	if(getFormField("F.oznVrNast").getWrapperField().isNull()){
	    		try{	    			
	    			if(getSelectedRow()>0){
	    				// oznVrNast
	    				getFormField("F.oznVrNast").getWrapperField().setValue(getString(getFormField("F.oznVrNast"),getSelectedRow()-1));	    			
	    				grupaZaNastPred2.checkRefInt(grupaZaNastPred2.oznVrNast);
	    				// kapacitetGrupe
	    				getFormField("F.kapacitetGrupe").getWrapperField().setValue(getIntValue(getFormField("F.kapacitetGrupe"),getSelectedRow()-1));	    			
	    				grupaZaNastPred2.checkRefInt(grupaZaNastPred2.kapacitetGrupe);
	    				// oznVrNastNad
	    				getFormField("F.oznVrNastNad").getWrapperField().setValue(getString(getFormField("F.oznVrNastNad"),getSelectedRow()-1));	    			
	    				grupaZaNastPred2.checkRefInt(grupaZaNastPred2.oznVrNastNad);
	    				// oznGrupaNad
	    				getFormField("F.oznGrupaNad").getWrapperField().setValue(getString(getFormField("F.oznGrupaNad"),getSelectedRow()-1));	    			
	    				grupaZaNastPred2.checkRefInt(grupaZaNastPred2.oznGrupaNad);
	    				// oznJezik
	    				getFormField("F.oznJezik").getWrapperField().setValue(getString(getFormField("F.oznJezik"),getSelectedRow()-1));	    			
	    				grupaZaNastPred2.checkRefInt(grupaZaNastPred2.oznJezik);

	    			}
	        		wrapperToForm();
	    			moveFocus(getFormField("F.oznGrupa"));
	    		}catch(SQLException e){}
	    	}else{
	    		moveFocus(getFormField("F.oznVrNast"));
	    	}
	    }
		/**
		 * An empty language code is accepted at once, without either query.
		 */
		protected boolean afterUpdateRowCheck(){

	        System.out.println("afterUpdateRowCheck");

	        //kontrola oznJezik
	        if(getFormField("F.oznJezik").getWrapperField().isNull()){
	                return true;
	        }
	        String upit1,upit2;
	        try{
	                // A null nazJezik is treated as an unknown code: the row is rejected and focus
	                // returns to oznJezik. An SQL error here is only shown, and the second check
	                // still runs.
	                upit1="SELECT nazJezik from jezik  WHERE oznJezik="+getFormField("F.oznJezik").getWrapperField().getQuotedFormatted()+";";	                
	                CharField jezikString = new CharField();
	                DbStatement.executeSelectIntoAndRelease(upit1, new WrapperField[] {jezikString});
	                if(jezikString.isNull()){
	                        setMessage("Unijeli ste nepostojeću oznaku jezika - '"+getFormField("F.oznJezik").getWrapperField().getValue()+"'",Message.ALERT);
	                        moveFocus(getFormField("F.oznJezik"));
	                        return false;
	                }
	        }catch(SQLException e){
	                setMessage(e);
	        }
	        try{
	                PredmetAkGodJezikWrapper predmetAkGodJezikWrapper =  new PredmetAkGodJezikWrapper();
	                // Counts the rows in the language list for this course, year and language. A
	                // count of 0 triggers an information dialog unless the code is "hr", and the
	                // row is still saved. For example, "en" missing from the list shows the notice
	                // but returns true.
	                upit2="SELECT COUNT(*) "+ " FROM "+predmetAkGodJezikWrapper.getTableSelectName() +" predmetAkgodJezik " +
	                		 " WHERE sifPred="+getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+
	                		  " AND akgod="+getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
	                		  " AND oznJezik="+getFormField("F.oznJezik").getWrapperField().getQuotedFormatted()+";";
	                
	                IntegerField countJezik=new IntegerField();	              
	                DbStatement.executeSelectIntoAndRelease(upit2, new WrapperField[] {countJezik});
	       
	                if(countJezik.getInteger().intValue()==0 && !getFormField("F.oznJezik").getWrapperField().getValue().equals("hr")){
	                                MessageDialog.information("Unijeli ste jezik koji nije definiran u listi jezika na kojima se\n održava nastava iz ovog predmeta u zadanoj akademskoj godini - '"+getFormField("F.oznJezik").getWrapperField().getValue()+"'" + "\n(Ovo je samo napomena - odabrani jezik će biti pohranjen)");
	                }
	        }catch(SQLException e){
	                setMessage(e);
	                // Both outcomes of this block return true, so only an unknown code can block
	                // the save.
	                return true;
	        }
	        return true;
	    }

		/**
		 * New rows go through the same language checks as edited rows.
		 */
		protected boolean afterInsertRowCheck()
	    {
	        return afterUpdateRowCheck();
	    }

}
