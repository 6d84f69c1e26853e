/*
 * Edits records bound to RjesBrojIspitWrapper. The constructor builds the wrapper and then lays
 * out text and combo fields bound to its members, so the wrapper must exist before the fields are
 * created. FreeForm hooks drive each mode: beforeQuery and beforeInsert prefill the institution
 * from Globals.temUstanova, and beforeInsert also fills the academic year, today's date and a
 * number from genBrojRjesBrojIspit. The oznRazlog code steers brojIspit: R lets the user focus
 * that field and offers a value from getBrojDodatnihIzlazaka, S has the procedure fill it during
 * the insert check, and V is refused. Insert checks also require the decision date to fall inside
 * the chosen academic year.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.RjesBrojIspitWrapper;

import java.sql.SQLException;
import java.util.Date;

public class RjesBrojIspitForm extends FreeForm{
	
	/**
	 * Typed reference to the same object handed to setWrapper, so the hooks can reach its fields
	 * directly.
	 */
	protected RjesBrojIspitWrapper rjesBrojIspitWrapper;
	
	
	public RjesBrojIspitForm(FormFrame frame) {
		super(frame);
		// Order matters here because setDefaultFormFields binds every field to members of this
		// wrapper, so the wrapper must be built first.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}
	
	
	public void setDefaultWrapper() {
	  RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
	  // The pipe-separated paths name the related rows attached to each record; fields such as
	  // studVU.orgJed.nazOrgJed and pred.nazPred read from them.
	  rwec.setAttachPattern("/rjesBrojIspit/studVU|/rjesBrojIspit/pred|/rjesBrojIspit/studVU/orgJed|/rjesBrojIspit/studVU/stud");
		setWrapper(rjesBrojIspitWrapper=new RjesBrojIspitWrapper(rwec)); 
		rjesBrojIspitWrapper.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",7,this);
		addFormField(sifVUFF,rjesBrojIspitWrapper.sifVU);
		FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed","","",26,this);
		addFormField(orgJedNazOrgJedFF,rjesBrojIspitWrapper.studVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG","Student","",7,this);
		addFormField(JMBAGFF,rjesBrojIspitWrapper.JMBAG);
		FormField imeStudFF = new TextFormField("F.imeStud","","",11,this);
		addFormField(imeStudFF,rjesBrojIspitWrapper.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		FormField prezStudFF = new TextFormField("F.prezStud","","",14,this);
		addFormField(prezStudFF,rjesBrojIspitWrapper.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",5,this);
		addFormField(akGodinaFF,rjesBrojIspitWrapper.akGodina);
		FormField akGodina2FF = new TextFormField("F.akGodina2","/","",5,this);
		addFormField(akGodina2FF,rjesBrojIspitWrapper.akGodina2);
		simpleLayoutAddSpaces(4);
		
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
		addFormField(datumRjesenjeFF,rjesBrojIspitWrapper.datumRjesenje);
		datumRjesenjeFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",7,this);
		addFormField(sifPredFF,rjesBrojIspitWrapper.sifPred);
		FormField nazPredFF = new TextFormField("F.nazPred","","",26,this);
		addFormField(nazPredFF,rjesBrojIspitWrapper.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		
		// Stored codes and their labels pair up by index, so V is shown as the first label; S is
		// passed as the default value.
		String[] valuesRPP = {"V","S","R"};
		  String[] displayValuesRPP = {"Visokog učilišta (prilikom upisa predmeta)","Studenta (prema pravilu za ispit pred povjerenstvom)","Visokog učilišta (slobodan unos)"};
		FormField oznRazlogFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznRazlog","Na zahtjev","",11,valuesRPP,displayValuesRPP,"S",false,this);
		addFormField(oznRazlogFF,rjesBrojIspitWrapper.oznRazlog);
		oznRazlogFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(1);
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
		addFormField(genBrojRjesenjeFF,rjesBrojIspitWrapper.genBrojRjesenje);
		genBrojRjesenjeFF.setUpdateEnabled(false);
		// The generated number can be neither typed nor updated; only beforeInsert sets it.
		genBrojRjesenjeFF.setInputEnabled(false);
		simpleLayoutAddNewline();
		
		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",15,this);
		addFormField(brojRjesenjeFF,rjesBrojIspitWrapper.brojRjesenje);
		simpleLayoutAddSpaces(2);
		
		FormField brojIspitFF = new TextFormField("F.brojIspit","Broj dodatnih izlazaka","",4,this);
		addFormField(brojIspitFF,rjesBrojIspitWrapper.brojIspit);
		brojIspitFF.setUpdateEnabled(false);

	}
	
	@Override
	public void beforeUpdate() {
		// In update mode the count cannot receive focus, and its field is also closed to updates.
		setFocusEnabled("F.brojIspit",false);
	}
	
	@Override
	public void beforeInsert() {
		// The org-unit node check is switched off while the defaults below are written and
		// switched back on after the form is refreshed.
		disableCheckAreaNode("/rjesBrojIspit/studVU/orgJed");
		
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.oznRazlog"),"S");
		setFocusEnabled("F.brojIspit",false);
	
		int godina;
		try {
			// The current academic year is looked up for the institution code that was just set,
			// so the sifVU value must be written first.
			godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
			setValue(getFormField("F.akGodina"), godina);
			setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		setValue(getFormField("F.genBrojRjesenje"), 0);
        WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
        wf_genBrojRjesenje[0]=new IntegerField();
      
        // The procedure's single integer result goes into a scratch field. Only a positive result
        // is copied into the wrapper, and wrapperToForm then displays it; otherwise the zero set
        // above remains.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesBrojIspit("+rjesBrojIspitWrapper.sifVU.getQuotedFormatted()+")",wf_genBrojRjesenje);
        if(wf_genBrojRjesenje[0].getIntValue()>0)
          rjesBrojIspitWrapper.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
        } catch (SQLException e) {
		  setMessage(e);
			return;
		}
        
        wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
        enableCheckAreaNode("/rjesBrojIspit/studVU/orgJed");
      
  }
	public void srediFokusInsert() {
		System.out.println("srediFokusInsert");
		// String.matches needs the whole string to match, so this is true only when the code is
		// exactly R.
		if(rjesBrojIspitWrapper.oznRazlog.getString().matches("R")) {
		 setFocusEnabled("F.brojIspit",true);
		} else  {
		 	setFocusEnabled("F.brojIspit",false);
		 	// For any code other than R, the count is cleared and the form is redrawn, so a value
		 	// offered earlier does not linger.
		 	rjesBrojIspitWrapper.brojIspit.setNull();
		 	wrapperToForm();
		}
	}
	
	@Override
	public void beforeQuery() {
		
		setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
			
	}

	public void beforeFieldInput() {
		// When focus enters the count under code R with the field still empty, a value is proposed
		// before the user types.
		if(isFocusedField("F.brojIspit")) {
			if(rjesBrojIspitWrapper.oznRazlog.getString().matches("R")) {
				if(rjesBrojIspitWrapper.brojIspit.isNull())
					ponudiBrojIspit();
			}
		}
	}
	
	public void afterFieldInput() {
	  if(isFocusedField("F.akGodina")) {
	    // The second year field follows the first: entering 2023 shows 2024.
	    if(!rjesBrojIspitWrapper.akGodina.isNull())
	    	setValue(getFormField("F.akGodina2"),rjesBrojIspitWrapper.akGodina.getIntValue()+1);
	  }
	  
		if(isFocusedField("F.oznRazlog")) {
				srediFokusInsert();
		  if(!rjesBrojIspitWrapper.oznRazlog.getString().matches("R")) {
		  		rjesBrojIspitWrapper.brojIspit.setNull();
		  }
		  if(rjesBrojIspitWrapper.oznRazlog.getString().matches("V")) {
				MessageDialog.error("Rješenje se može evidentirati samo ako je na zahtjev:\n" +
						"studenta (prema pravilu za ispit pred povjerenstvom) ili \n"+
						"visokog učilišta (slobodan unos)");
				// For code V an error is shown and focus returns to the code field, so the user
				// must choose S or R.
				moveFocus(getFormField("F.oznRazlog"));
			}
		}
			// Runs after every field input, so wrapper changes made above, such as the cleared
			// count, become visible.
			wrapperToForm();
	}
	
	@Override
	public boolean afterInsertCheck() {
		// Returning false from this check rejects the insert; code V is always rejected here.
		if(getFormField("F.oznRazlog").getWrapperField().getString().matches("V")) {
			MessageDialog.error("Rješenje se može evidentirati samo ako je na zahtjev:\n" +
					"studenta (prema pravilu za ispit pred povjerenstvom) ili \n"+
					"visokog učilišta (slobodan unos)");
			return false;
		}
		if(getFormField("F.oznRazlog").getWrapperField().getString().matches("S")) {
			if(!getFormField("F.JMBAG").getWrapperField().isNull() &&
					!getFormField("F.sifVU").getWrapperField().isNull() &&
					!getFormField("F.sifPred").getWrapperField().isNull() &&
					!getFormField("F.akGodina").getWrapperField().isNull() &&
					!getFormField("F.datumRjesenje").getWrapperField().isNull()) {
				try {
	        // For code S the count is not typed but fetched with a literal S argument, and only
	        // when all five key fields are filled.
	        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getBrojDodatnihIzlazaka("+rjesBrojIspitWrapper.JMBAG.getQuotedFormatted()+", "+rjesBrojIspitWrapper.sifPred.getQuotedFormatted()+", "+rjesBrojIspitWrapper.sifVU.getQuotedFormatted()+", "
		              				   +rjesBrojIspitWrapper.datumRjesenje.getQuotedFormatted()+", 'S' )",new WrapperField[] {rjesBrojIspitWrapper.brojIspit});
	      } catch(SQLException se) {
	        setMessage(se);
					return false;
	      }
			}
			// If a key field was empty or the procedure returned nothing, the insert is refused
			// without a further message.
			if(rjesBrojIspitWrapper.brojIspit.isNull()) {
				return false;
		   }
		}
		
		// the academic year starts in October; shifting by 92 days moves the date into the next calendar year
		Date datum = getFormField("F.datumRjesenje").getWrapperField().getDate();
		// A date of 1 October 2023 plus 92 days is 1 January 2024, giving 2023; 30 September 2023
		// gives 31 December 2023 and thus 2022.
		int godina = DateField.getYear(DateField.addDay(datum,92)) -1;
		if(godina != getFormField("F.akGodina").getWrapperField().getIntValue()) {
			setMessage("Datum rješenja ne pripada akademskoj godini!",Message.ALERT , true);
			return false;
		}
		return true;
	}
	public void ponudiBrojIspit() {
		// Unlike the insert check, this passes the current code as the last argument and fetches
		// only when the count is empty, so a typed value is never overwritten.
		if(getFormField("F.oznRazlog").getWrapperField().getString().matches("R")) {
			if(getFormField("F.brojIspit").getWrapperField().isNull()) {
				if(!getFormField("F.JMBAG").getWrapperField().isNull() &&
						!getFormField("F.sifVU").getWrapperField().isNull() &&
						!getFormField("F.sifPred").getWrapperField().isNull() &&
						!getFormField("F.akGodina").getWrapperField().isNull() &&
						!getFormField("F.datumRjesenje").getWrapperField().isNull()) {
					try {
		        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getBrojDodatnihIzlazaka("+rjesBrojIspitWrapper.JMBAG.getQuotedFormatted()+", "+rjesBrojIspitWrapper.sifPred.getQuotedFormatted()+", "+rjesBrojIspitWrapper.sifVU.getQuotedFormatted()+", "
				              				   +rjesBrojIspitWrapper.datumRjesenje.getQuotedFormatted()+", "+rjesBrojIspitWrapper.oznRazlog.getQuotedFormatted()+" )",new WrapperField[] {rjesBrojIspitWrapper.brojIspit});
		        wrapperToForm();
		      } catch(SQLException se) {
		        setMessage(se);
						return;
		      }
					
				}
			}
		}
		
	
	}

	@Override
	public void afterFieldInsert() {
		// Uses the same date-to-year rule as afterInsertCheck, but here a mismatch only raises an
		// alert and does not block entry.
		if((isFocusedField("F.akGodina")) || (isFocusedField("F.datumRjesenje"))){
			if(!getFormField("F.akGodina").getWrapperField().isNull() && !getFormField("F.datumRjesenje").getWrapperField().isNull()) {
				Date datum = getFormField("F.datumRjesenje").getWrapperField().getDate();
				int godina = DateField.getYear(DateField.addDay(datum,92)) -1;
				if(godina != getFormField("F.akGodina").getWrapperField().getIntValue()) {
					setMessage("Datum rješenja ne pripada akademskoj godini!",Message.ALERT);
				}
			
			}
		}	
	}
	
	}
