/*
 * Shows and edits the terms of one assessment as a detail grid under a master GridForm, bound to a
 * TerminProvjeraKPWrapper joined with its assessment, hall and assessor rows. The constructor
 * builds the wrapper, then the bound fields, then the red renderers used for published rows.
 * GridForm hooks run the rules. Insert and update hooks set defaults and open or close fields.
 * beforeUpdateCheck asks the stored procedure mozeRasporedProvjera whether assignment is allowed
 * and stores the answer in mozeRaspored, which later hooks read. afterFieldInput handles changes
 * to the publish flag, and afterUpdatePreCommit decides whether to re-run student assignment
 * through stored procedures. The methods share currRow, mozeRaspored, ukRaspStud, daRaspStud and
 * oldObjavRaspUsmeni, and each method that walks the rows ends by putting the cursor back on the
 * remembered row.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.kontpracenje.TerminProvjeraKPWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

		/**
		 * Reads the master form's F.sifPred, F.rbrIzvedba, F.rbrElUstNast, F.akGodina,
		 * F.sifVrProvjera, F.rbrVrProvjera and F.rbrOdrzProvjera as the key sent to every
		 * procedure, plus F.brojStud, F.datumProvjera and F.explPrijava.
		 */
		public class TerminProvjeraKPListaForm extends GridForm  {

			/**
			 * Same instance as the form's wrapper, assigned in setDefaultWrapper; every field
			 * binding and every row-independent check reads its columns.
			 */
			protected TerminProvjeraKPWrapper terminProvjeraKP; //wrapper za sve tablice unutar naseg create view-a

			/**
			 * Filled only by the mozeRasporedProvjera result in beforeUpdateCheck; 0 closes the
			 * count and publish fields and makes trebaRaspStud skip its scan, and exactly 1 makes
			 * beforeUpdateCheck pre-fill the counts.
			 */
			IntegerField mozeRaspored = new IntegerField();   // ili sve ili nista, nije moguce raditi raspored po pojedinim poljima
			/**
			 * Sum of the non-null F.raspStudTerminProvjeraKP cells over all rows, recomputed by
			 * getUkRaspStud before each use.
			 */
			int ukRaspStud;
			/**
			 * Result of trebaRaspStud, read right after it in afterUpdatePreCommit.
			 */
			boolean daRaspStud;
			/**
			 * Selected row remembered before a row walk so the cursor can be put back; several
			 * methods overwrite it, so it only holds a value between their own steps.
			 */
			int currRow;
			/**
			 * Scratch holder for the count proposed in beforeFieldInput; set to null when the
			 * proposal is 0 so the cell shows empty.
			 */
			SmallintField pomBroj = new SmallintField();
			/**
			 * Publish flag captured when a row is opened for insert or unpublished update;
			 * afterFieldInput compares against it to detect a change, passes it to the procedure
			 * as the old value and restores it if the call fails.
			 */
			CharField oldObjavRaspUsmeni = new CharField();
			
				/**
				 * FormField to red GridCellRenderer, filled once by createRenderersForSpecialRow
				 * and read by getCellRenderer.
				 */
				private Map renderersForSpecialRow = new HashMap(30);

		    public TerminProvjeraKPListaForm(FormFrame frame, String title) {
		    	
		    		// The steps below must stay in this order: setDefaultFormFields binds to
		    		// columns of terminProvjeraKP, which is null until setDefaultWrapper has run.
		    		super(frame, title);
		    		
		    		// najprije kreiramo wrapper s kojim radi ovaj formular
		    		setDefaultWrapper(); // odmah popuni property wrapper i ujedno i wrapper.
		    		
		    		setDefaultFormFields();      // kreiraj osnovna svojstva polja
		    		
		    		addToForm(); // dodaj sve definirane elemente u formular
		    		
		    		// Builds one red renderer for each entry of formFields, so it comes after the
		    		// fields are set up.
		    		createRenderersForSpecialRow();
		    }


			 // Kreira wrapper.
				public void setDefaultWrapper() {
					// Attaches the provjeraKP, dvorana and osoba children to the term row; the
					// hall and assessor name fields bound later read their columns from these
					// joined rows.
					RowWrapperExpandConstraint rwec = new  RowWrapperExpandConstraint(); 		
					rwec.setAttachPattern("/terminProvjeraKP|/terminProvjeraKP/provjeraKP|" +
							"/terminProvjeraKP/dvorana|/terminProvjeraKP/osoba");

					// Assigning inside the call keeps the typed field and the form's wrapper
					// pointing at the same object.
					setWrapper(terminProvjeraKP = new TerminProvjeraKPWrapper(rwec));
					
					// Prints the wrapper tree to standard output each time the form is
					// constructed.
					System.out.println(wrapper.getWrapperTree());
				    terminProvjeraKP.setDefaultOrderBy();
					// Fetch list: the whole term wrapper plus the assessor key, the joined
					// assessment and hall, and the assessor's first and last name.
					setFetchFields( new Object[] {
							terminProvjeraKP, 
							terminProvjeraKP.oznOsobaProvjera,
							terminProvjeraKP.provjeraKP,
							terminProvjeraKP.dvorana, 
							terminProvjeraKP.osoba.imeOsoba,
							terminProvjeraKP.osoba.prezOsoba} );

	}

				
	              /** Postavlja osnovna svojstva polja */
	       public void setDefaultFormFields() {
	   
	   		// Each TextFormField takes name, label, mnemonic, display size and host form;
	   		// addFormField then binds it to a wrapper column, and the name is the key later passed
	   		// to getFormField.
	   		FormField sifPredFF = new  TextFormField (
					"F.sifPred",                                   // ime polja
					"Predmet",                                    // Label
					"",                                             // MNEMONIK
					4,                                               //Velicina
					this);                                          // HOST FORM
					addFormField(sifPredFF, terminProvjeraKP.sifPred);
					
			FormField rbrIzvedbaFF= new   TextFormField (
					"F.rbrIzvedba",
					"Izvedba",
					"",
					2,
					this);
			addFormField(rbrIzvedbaFF, terminProvjeraKP.rbrIzvedba);
			
			FormField rbrElUstNastFF= new   TextFormField (
					"F.rbrElUstNast",
					"Semestar",
					"",
					1,
					this);
			addFormField(rbrElUstNastFF, terminProvjeraKP.rbrElUstNast);

			FormField akGodinaFF= new   TextFormField (
					"F.akGodina",
					"Akademska godina",
					"",
					4,
					this);
			addFormField(akGodinaFF, terminProvjeraKP.akGodina);

			FormField sifVrProvjeraFF= new   TextFormField (
					"F.sifVrProvjera",
					"Vrsta provjere",
					"",
					2,
					this);
			addFormField(sifVrProvjeraFF, terminProvjeraKP.sifVrProvjera);

			FormField rbrVrProvjeraFF= new   TextFormField (
					"F.rbrVrProvjera",
					"Rbr. vrste provjere",
					"",
					2,
					this);
			addFormField(rbrVrProvjeraFF, terminProvjeraKP.rbrVrProvjera);

			FormField rbrOdrzProvjeraFF= new   TextFormField (
					"F.rbrOdrzProvjera",
					"Rbr. održavanja provjere",
					"",
					2,
					this);
			addFormField(rbrOdrzProvjeraFF, terminProvjeraKP.rbrOdrzProvjera);

			
			
			
 //    STVARNI KLJUC
			FormField sifTerminProvjeraKPFF = new TextFormField(
					"F.sifTerminProvjeraKP",
					"Termin",
					"",
					4,
					this);
					// Uses the four-argument addFormField overload with false, true, unlike the
					// plain fields; the three student-count fields below use true, true.
					addFormField(sifTerminProvjeraKPFF, terminProvjeraKP.sifTerminProvjeraKP, false, true);

	    FormField datumTerminProvjeraFF= new   TextFormField (
						"F.datumTerminProvjera",
						"Datum održavanja",
						"",
						4,
						this);
				addFormField(datumTerminProvjeraFF, terminProvjeraKP.datumTerminProvjera);

				FormField satIspitOdProvjeraFF= new   TextFormField (
						"F.satIspitOdProvjera",
						"Početak provjere",
						"",
						4,
						this);
				addFormField(satIspitOdProvjeraFF, terminProvjeraKP.satIspitOdProvjera);

				FormField satIspitDoProvjeraFF= new   TextFormField (
						"F.satIspitDoProvjera",
						"Završetak provjere",
						"",
						4,
						this);
				addFormField(satIspitDoProvjeraFF, terminProvjeraKP.satIspitDoProvjera);

				FormField sifDvoranaFF= new   TextFormField (
						"F.sifDvorana",
						"Šifra dvorane",
						"",
						4,
						this);
				addFormField(sifDvoranaFF, terminProvjeraKP.sifDvorana);

				
				
				FormField dvoranaOznDvoranaFF = new TextFormField(
						"F.dvoranaOznDvorana",
						"Dvorana",
						"",
						20,
						this);
						addFormField(dvoranaOznDvoranaFF, terminProvjeraKP.dvorana.oznDvorana);

		 		FormField opisMjestoProvjeraFF= new   TextFormField (
								"F.opisMjestoProvjera",
								"Opis mjesta provjere",
								"",
								30,
								this);
								addFormField(opisMjestoProvjeraFF, terminProvjeraKP.opisMjestoProvjera);
								
 						 						

				// Hall capacity is the fallback count beforeFieldInput proposes when no students
				// are assigned to the term yet.
				FormField dvoranaKapacitetIspitFF = new TextFormField(
						"F.dvoranaKapacitetIspit",
						"Kapacitet",
						"",
						3,
						this);
						addFormField(dvoranaKapacitetIspitFF, terminProvjeraKP.dvorana.kapacitetIspit);
							
									
				 // Required on save: afterUpdatePreCommit rejects a row where it is null, and
				 // beforeInsertRow copies it from a neighbouring row.
				 FormField oznOsobaProvjeraFF= new   TextFormField (
						"F.oznOsobaProvjera",
						"Ocjenjivač",
						"",
						5,
						this);
						addFormField(oznOsobaProvjeraFF, terminProvjeraKP.oznOsobaProvjera);

	  		 FormField osobaImeOsobaFF = new TextFormField(
								"F.osobaImeOsoba",
								"Ime ocjenjivača",
								"",
								30,
								this);
						addFormField(osobaImeOsobaFF, terminProvjeraKP.osoba.imeOsoba);


			 FormField osobaPrezOsobaFF= new   TextFormField (
							"F.osobaPrezOsoba",
							"Prezime ocjenjivača",
							"",
							30,
							this);
							addFormField(osobaPrezOsobaFF, terminProvjeraKP.osoba.prezOsoba);


											 						

					
					// ObjavaRasporeda 
			String[] values = { "D", "N"};
			// Stored and shown values pair by index, so D shows as Da and N as Ne; N is the
			// default passed to the factory.
			String[] displayValues = { "Da", "Ne"};
			FormField objavaRasporedaFF;
			// GUI version 2 gets the icon variant with display size 3 and an extra boolean; any
			// other version gets the plain combo of size 2.
			if(GUIApplicationContext.getGuiVersion() != 2){
				objavaRasporedaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavaRasporeda","Raspored objavljen", "", 2,
						values, displayValues, "N", false, this);	
			} else {
				//graficko sucelje
				ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
						"tango/status/dialog-accept.png");
				ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
						"tango/status/dialog-error-round.png");
				objavaRasporedaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavaRasporeda","Raspored objavljen", "", 3,
						values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);				
			}				
			// A D in this column makes the row read-only in beforeUpdateRow, red in
			// getCellRenderer and blocks delete in isActionPermittedMD.
			addFormField(objavaRasporedaFF, terminProvjeraKP.objavaRaspProvjera);
			
			FormField opisTerminProvjeraFF = new TextFormField(
					"F.opisTerminProvjera",
					"Opis termina",
					"",
					30,
					this);
					addFormField(opisTerminProvjeraFF, terminProvjeraKP.opisTerminProvjera);
					
				FormField ukStudPismeniFF = new TextFormField(
						"F.ukStudProvjeraKP",
						"Ukupno u dvorani",
						"",
						3,
						this);
						addFormField(ukStudPismeniFF, terminProvjeraKP.ukStudProvjeraKP, true, true);

				FormField ukStudTerminFF = new TextFormField(
						"F.ukStudTerminProvjeraKP",
						"Raspoređeno u terminu",
						"",
						3,
						this);
						// Students already assigned to this term; trebaRaspStud compares it with
						// the requested count to decide whether assignment must run again.
						addFormField(ukStudTerminFF, terminProvjeraKP.ukStudTerminProvjeraKP, true, true);

				// Rbr Raspored Studenta Pismeni
				FormField raspStudTerminProvjeraKPFF = new TextFormField(
						"F.raspStudTerminProvjeraKP",
						"Rasporediti u terminu",
						"",
						3,
						this);
					// Requested number of students to assign to this term;
					// obaviRaspStudTerminProvjeraKP passes it to raspProvjeraKPTermin.
					addFormField(raspStudTerminProvjeraKPFF, terminProvjeraKP.raspStudTerminProvjeraKP, true, true);
						
					 // Input and update stay enabled here; whether the user can reach the field is
					 // decided per row through setFocusEnabled in the insert and update hooks.
					 raspStudTerminProvjeraKPFF.setInputEnabled(true);
					 raspStudTerminProvjeraKPFF.setUpdateEnabled(true);

					
	       }


	     /** Postavlja pocetne vrijednosti i dostupnost polja za novi termin. */
	    @Override
	    protected void beforeInsertRow() {
	    		// A new term always starts unpublished and the user cannot change that flag while
	    		// inserting; wrapperToForm shows the N.
	    		setFocusEnabled("F.objavaRasporeda", false);
	    		setValue(getFormField("F.objavaRasporeda"), "N");
	    		wrapperToForm();
	    		
	    		// gasimo polje raspStudTerminProvjeraKP
				if (mozeRaspored.getIntValue() == 0) {
					// nije više u periodu raspoređivanja
					setFocusEnabled("F.raspStudTerminProvjeraKP", false);

 				} else {
					// može obavljati raspoređivanje
					setFocusEnabled("F.raspStudTerminProvjeraKP", true);
					
			}


				// ukoliko datum nije ispunjen, DEFAULT: ispuni datumom provjere iz master forme
				if (getFormField("F.datumTerminProvjera").getWrapperField().isNull()  ) {
					// The master is read as a GridForm; the new term's date defaults to the master
					// assessment's F.datumProvjera.
					GridForm provjeraKPListaForm = (GridForm) getMasterForm();
					setValue(getFormField("F.datumTerminProvjera"), provjeraKPListaForm.getFormField("F.datumProvjera").getWrapperField() );
				    wrapperToForm(); 
				}

				// ukoliko pocetak nije ispunjen, DEFAULT: preuzmi vrijednost iz susjednog retka
				if (getFormField("F.satIspitOdProvjera").getWrapperField().isNull()  ) {
					// Neighbour rule: at index 0 the value comes from row 1, otherwise from the
					// row above; for example, with row 3 selected the start time of row 2 is
					// copied.
					if (getRowCount() > 0) {						
						if ((getSelectedRow() == 0)) {
							getFormField("F.satIspitOdProvjera").getWrapperField()
									.setValue(getValue(getFormField("F.satIspitOdProvjera"), getSelectedRow() + 1));
						} else {
							getFormField("F.satIspitOdProvjera").getWrapperField()
									.setValue(getValue(getFormField("F.satIspitOdProvjera"), getSelectedRow() - 1));
						}
					}
					// Runs even when the grid has no rows, so the field on screen matches the
					// wrapper either way.
					wrapperToForm();
				}

				// ukoliko zavrsetak nije ispunjen, DEFAULT: preuzmi vrijednost iz susjednog retka
				if (getFormField("F.satIspitDoProvjera").getWrapperField().isNull()  ) {
					if (getRowCount() > 0) {
						if ((getSelectedRow() == 0)) {
							getFormField("F.satIspitDoProvjera").getWrapperField()
									.setValue(getValue(getFormField("F.satIspitDoProvjera"), getSelectedRow() + 1));
						} else {
							getFormField("F.satIspitDoProvjera").getWrapperField()
									.setValue(getValue(getFormField("F.satIspitDoProvjera"), getSelectedRow() - 1));
						}
					}
					wrapperToForm();
				}

	    		
				// ukoliko ocjenjivac nije ispunjen, DEFAULT: preuzmi vrijednost iz susjednog retka
				if (getFormField("F.oznOsobaProvjera").getWrapperField().isNull()  ) {
					// Same neighbour rule for the assessor, followed by checkRefInt on the copied
					// key.
					try {
						if (getRowCount() > 0) {
							if ((getSelectedRow() == 0)) {
								getFormField("F.oznOsobaProvjera").getWrapperField()
										.setValue(getString(getFormField("F.oznOsobaProvjera"), getSelectedRow() + 1));
							} else {
								getFormField("F.oznOsobaProvjera").getWrapperField()
										.setValue(getString(getFormField("F.oznOsobaProvjera"), getSelectedRow() - 1));
							}
						
								terminProvjeraKP.checkRefInt(terminProvjeraKP.oznOsobaProvjera);
						}							
						wrapperToForm();
					} catch (SQLException eve) {};
			}

	    		// inicijalno zapamti starog
	    		oldObjavRaspUsmeni.setValue(terminProvjeraKP.objavaRaspProvjera.getValue()); // implicitno N
	    		
				// With assignment disabled the fields named here are closed; with it enabled a
				// published row keeps the count closed and an unpublished one opens it.
				if (mozeRaspored.getIntValue() == 0) {
					setFocusEnabled("F.raspStudTermin", false);
					setFocusEnabled("F.objavRaspUsmeni", false);
				} else if (terminProvjeraKP.objavaRaspProvjera.getString().equals("D")) {
					setFocusEnabled("F.raspStudTerminProvjeraKP", false);
				} else {
					setFocusEnabled("F.raspStudTerminProvjeraKP", true);
				}
	    		
	    }
	    

	    
		@Override
	    protected void beforeUpdateRow() {

	    	
	    	// Published row: every visible field is closed, and only a super user gets the publish
	    	// flag back so it can be changed.
	    	if (terminProvjeraKP.objavaRaspProvjera.getString().equals("D")) {
	    			 // objavljen raspored, ugasi mogucnost editiranja na svim poljima, superkorisniku ostaje polje Objavljen Raspored
	    			for (int i = 0; i < visibleFormFields.size(); i++) {
	    				setFocusEnabled(((FormField) visibleFormFields.get(i)), false);

	    		        if(((FormField) visibleFormFields.get(i)).getName().equals("F.objavaRasporeda")) {
	    		        		if (isSuperUser()) setFocusEnabled(((FormField) visibleFormFields.get(i)), true);
	    		        }
	    			}
	    		} else { // raspored nije objavljen

	    			// Publishing is offered only when the term already has assigned students and
	    			// the flag is N.
	    			if (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() > 0
	    					&& terminProvjeraKP.objavaRaspProvjera.getString().equals("N")) {
						// može objaviti, raspored postoji
						setFocusEnabled("F.objavaRasporeda", true);
	 				} else { // nije objavljen, raspored ne postoji - ne moze se objaviti 
						setFocusEnabled("F.objavaRasporeda", false);
 					}

		    		// gasimo polje raspStudTerminProvjeraKP
					if (mozeRaspored.getIntValue() == 0) {
						// nije više u periodu raspoređivanja
						setFocusEnabled("F.raspStudTerminProvjeraKP", false);
						// The mozeRaspored check decides the final state of the publish field; for
						// example, with 12 assigned and mozeRaspored 1 it opens, with mozeRaspored
						// 0 it closes regardless of the count.
						setFocusEnabled("F.objavaRasporeda", false);
						
					} else {
						// može obavljati raspoređivanje
						setFocusEnabled("F.raspStudTerminProvjeraKP", true);
						setFocusEnabled("F.objavaRasporeda", terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() > 0);					
				}
	    		
	 
	    		
            	 // Captures the flag before editing so afterFieldInput can tell whether the user
            	 // changed it.
            	 oldObjavRaspUsmeni.setValue(terminProvjeraKP.objavaRaspProvjera.getValue());

	    		 
	    	}
	    	
	    }   

		 /**
		  * An SQLException from the check counts as not a super user, so the publish field stays
		  * closed.
		  */
		 private boolean isSuperUser() {
				try {
					return IsvuFunctions.isIsvuSuperUser();
				} catch (SQLException e) {
					return false;
				}
			}


	    
	    @Override
		public boolean beforeUpdateCheck() {
	    		
	    		// Rejects edits to a published term before any database call, then asks the
	    		// database whether assignment is currently allowed for the master's assessment.
	    		GridForm provjeraKPListaForm = (GridForm) getMasterForm();
			
				// provjeri da li je raspored za termin objavljen 
	    		if (!objavljenRaspored())	return false;
	    		

	    		
				try {

					// The seven master key values are quoted and formatted in the fixed order the
					// procedure's parameters expect.
					String upit = "EXECUTE PROCEDURE mozeRasporedProvjera"
								+ " (" + provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
					+ " , " + provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()
					+ " , " + provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
					+ " , " + provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
					+ " , " + provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted()
					+ " , " + provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted()
					+ " , " + provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted()
					+ " )";

							  
					// Writes the procedure's single result into mozeRaspored, which the insert,
					// update, save and assignment steps read afterwards.
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { mozeRaspored });

					
				} catch (SQLException e) {
					setMessage(e);
					return false;
				}
        		

	    		// Only the value 1 triggers pre-filling; any other non-zero value still counts as
	    		// allowed in trebaRaspStud.
	    		if (mozeRaspored.getIntValue() == 1) {
			    		ponudiRaspStudTerminProvjeraKP();
	    		}
				
				return true;
	    }

	    /**
	     * Returns false with an alert when the current row's flag is D, and true otherwise, so
	     * true means editing may go on.
	     */
	    public boolean objavljenRaspored() {
	    	
	    	if (terminProvjeraKP.objavaRaspProvjera.getValue().equals("D")){ 
	    		setMessage ("Raspored za provjeru je objavljen. Nije dozvoljena izmjena termina! ", Message.ALERT);
	    		return false;
	    	}
	    	
	    	return true;
	    }

	    public void beforeFieldInput() {

	    		// Acts only when focus enters the requested-count field and the cell is null or 0,
	    		// so a count the user typed is never overwritten.
	    		if(isFocusedField("F.raspStudTerminProvjeraKP")) {
	    			
	    		getUkRaspStud();
	    		currRow = getSelectedRow();
	    		
				GridForm provjeraKPListaForm = (GridForm) getMasterForm(); 
				// Total students of the assessment; the proposal never exceeds what is left after
				// the counts already requested in all rows.
				int ukStudProvjeraKP = provjeraKPListaForm.getFormField("F.brojStud").getWrapperField().getIntValue(); 	        	
							
				if (terminProvjeraKP.raspStudTerminProvjeraKP.isNull() || (terminProvjeraKP.raspStudTerminProvjeraKP.getIntValue() == 0)) { // nije još bilo inputa na tom polju
					// punim polje do max/preostalo
					if (ukRaspStud < ukStudProvjeraKP) {
						// An existing assignment is preferred over hall capacity; for example,
						// with total 100, 70 already requested and 25 assigned here, 25 + 70 ≤ 100
						// so 25 is proposed.
						if (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() != 0 && ! terminProvjeraKP.ukStudTerminProvjeraKP.isNull()) { 
							if (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() + ukRaspStud > ukStudProvjeraKP) {
								pomBroj.setValue (ukStudProvjeraKP - ukRaspStud); 
								setValue(getFormField("F.raspStudTerminProvjeraKP"), pomBroj, currRow);
							} else { 
								pomBroj.setValue (terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue());
								setValue(getFormField("F.raspStudTerminProvjeraKP"), terminProvjeraKP.ukStudTerminProvjeraKP, currRow);
							}
						} else {
							// Capacity case: with total 100, 70 requested and capacity 40, 40 + 70
							// > 100 so the remaining 30 is proposed.
							if (terminProvjeraKP.dvorana.kapacitetIspit.getIntValue() + ukRaspStud > ukStudProvjeraKP) {
								pomBroj.setValue (ukStudProvjeraKP - ukRaspStud);
								setValue(getFormField("F.raspStudTerminProvjeraKP"), pomBroj, currRow);
							} else { 
								pomBroj.setValue (terminProvjeraKP.dvorana.kapacitetIspit.getIntValue());
								setValue(getFormField("F.raspStudTerminProvjeraKP"), terminProvjeraKP.dvorana.kapacitetIspit, currRow);
							}
						}
						 // A zero proposal, such as a hall with capacity 0, is turned into null so
						 // the cell stays empty.
						 if (pomBroj.getIntValue() == 0) { pomBroj.setNull(); setValue(getFormField("F.raspStudTerminProvjeraKP"), pomBroj, currRow);}
						wrapperToForm();
					} else {
						// All students are already covered by other rows, so the cell is cleared.
						pomBroj.setNull();
						setValue(getFormField("F.raspStudTerminProvjeraKP"), pomBroj, currRow);
						wrapperToForm();
 					}
				}
			}
	    }

		    public void afterFieldInput() {
		    	
		        	GridForm provjeraKPListaForm = (GridForm) getMasterForm(); 
		        	
			    	if (isFocusedField("F.objavaRasporeda")) {

			    		// Runs the procedure only when the flag differs from the captured value,
			    		// passing the term key, new flag, old flag and the master key.
			    		if(!oldObjavRaspUsmeni.getString().equals(terminProvjeraKP.objavaRaspProvjera.getString())) {
			    			try {
			    				String upit = "EXECUTE PROCEDURE mozeObjavaRaspProvjeraKPUpd  ("
							+	 terminProvjeraKP.sifTerminProvjeraKP.getFormatted() + ","
							+ terminProvjeraKP.objavaRaspProvjera.getQuotedFormatted() + ","
							+ oldObjavRaspUsmeni.getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted() + ","
							+ provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted() + ")";
					
			    				DbStatement.executeUpdateAndRelease(upit);   
							} catch (SQLException e) {
								// On failure the flag goes back to the old value and focus returns
								// to it; because the flag then equals the old value, the N to D
								// confirmation below is skipped.
								setMessage(e);
								terminProvjeraKP.objavaRaspProvjera.setValue(oldObjavRaspUsmeni.getString());
								wrapperToForm();
								moveFocus(getFormField("F.objavaRasporeda"));
							}
								 
							// Changing N to D asks for confirmation; declining sets the flag back
							// to N, and accepting closes every visible field.
							if ( oldObjavRaspUsmeni.getString().equals("N") && terminProvjeraKP.objavaRaspProvjera.getString ().equals("D") )  {
									if (!MessageDialog.askConfirm(this,
										"Želite li postaviti vrijednost u polju 'Objavljen raspored' na 'Da'?\n"
											+ "UPOZORENJE: Više neće biti dozvoljene izmjene rasporeda za taj termin.",
											"Potvrda izmjene")) { 
										terminProvjeraKP.objavaRaspProvjera.setValue("N");

										wrapperToForm();
								} else { 
									for (int i = 0; i < visibleFormFields.size(); i++)
										 setFocusEnabled(((FormField) visibleFormFields.get(i)), false);									
								}
							}
									 
			    		}
					} 		else if (isFocusedField("F.raspStudTermin")) {
					}
				} 	   
							
		
	    /**
			 * pronalazi ukupni broj studenata rasporedenih u terminima
			 */
	   protected void getUkRaspStud() {
		
				// Sums only non-null cells, so requested counts of 30, empty and 25 give 55.
				ukRaspStud = 0;
				currRow = getSelectedRow();
			
				// Reads every row by index and then restores the cursor with the same three calls
				// that end each row walk in this form.
				for (int i = 0; i < getRowCount(); i++) {
					if (!isValueNull(getFormField("F.raspStudTerminProvjeraKP"), i))
							ukRaspStud += getIntValue(getFormField("F.raspStudTerminProvjeraKP"), i);
				}
	
				// vrati dcr na currRow
				fetchAbsoluteCursorRow(currRow);
				cursorFieldsToInputFields();
				wrapperFieldToCellEditor();
			}
	                   	
	        
		@Override
		protected boolean afterUpdatePreCommit() {

			// The assessor check comes first, so a missing assessor stops the save before any
			// assignment work.
			if (terminProvjeraKP.oznOsobaProvjera.isNull()) {
				setMessage("Podatak o ocjenjivaču se mora unijeti.", Message.ALERT);
					return false;
			}	
		        	  				         	
				// Assignment runs only when trebaRaspStud finds a changed unpublished row; it
				// needs a non-zero F.brojStud on the master and the user's confirmation.
				trebaRaspStud();
				if (daRaspStud) {
					getUkRaspStud();
			    	
			    	GridForm provjeraKPListaForm = (GridForm) getMasterForm(); 
					if ( provjeraKPListaForm.getFormField("F.brojStud").getWrapperField().getIntValue() == 0) {
						setMessage("Nema prijavljenih studenata za provjeru! \n" 
								+ "Ne mogu se navesti vrijednosti u Rasporediti u terminu. ", Message.ALERT);
						return false;
					}
					
					// Declining skips the assignment but still lets the save go on.
					if (MessageDialog.askConfirm(this, "Obavit će se raspoređivnje studenata?", "Raspoređivanje studenata u termine ")) {
						System.out.println("---------------------------------------------------------------");
						System.out.println("--------------------> procedura za preraspoređivanje studenata");
							// A false result from the assignment step is returned, so the save
							// does not go on.
							if ( !obaviRaspStudTerminProvjeraKP()) return false;
					} 
				} 

				// The master row is refetched after every save that reaches this point.
				GridForm terminProvjeraKPListaForm = (GridForm) getMasterForm();
				terminProvjeraKPListaForm.refetchSingleForm();
			return true;
		}
				
			protected boolean obaviRaspStudTerminProvjeraKP() {

			
				// Removes the previous assignment for the current term before assigning again, so
				// the term is left empty when the requested count is null.
				GridForm provjeraKPListaForm = (GridForm) getMasterForm();

				// obriši prethodni raspored za termin
				String upit = "EXECUTE PROCEDURE deleteStariRaspProvjeraKPTermin("
						+ getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted() + ")";

				try {
					DbStatement.executeUpdateAndRelease(upit);
				} catch (SQLException e) {
					setMessage(e);
					return false;
				}

				currRow = getSelectedRow();
				
					// New assignment only when the current row has a requested count and is
					// unpublished; the count and the master key plus F.explPrijava go to
					// raspProvjeraKPTermin.
					if (!isValueNull(getFormField("F.raspStudTerminProvjeraKP"), currRow)
							&& getValue(getFormField("F.objavaRasporeda"), currRow).equals("N")) {

						// rasporedi studente u termin
						upit = "EXECUTE PROCEDURE raspProvjeraKPTermin ("
								+ getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted() + ", "
								+ getIntValue(getFormField("F.raspStudTerminProvjeraKP"), currRow) + ", "
								+ provjeraKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.sifVrProvjera").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.rbrVrProvjera").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.rbrOdrzProvjera").getWrapperField().getQuotedFormatted() + ", "
								+ provjeraKPListaForm.getFormField("F.explPrijava").getWrapperField().getQuotedFormatted() + ")";
						

						try {
							// Any database error shows the message and returns false to
							// afterUpdatePreCommit, which then returns false itself.
							DbStatement.executeUpdateAndRelease(upit);
						} catch (SQLException e) {
							setMessage(e);
							return false;
						}

					}
				
				// vrati dcr na currRow
				fetchAbsoluteCursorRow(currRow);
				cursorFieldsToInputFields();
				wrapperFieldToCellEditor();
				
				return true;
			}

			protected void ponudiRaspStudTerminProvjeraKP() {
				
				 	int i;

				// Copies each row's assigned count into its requested count when it is above 0;
				// rows with 0 keep their value.
				currRow = getSelectedRow(); // pamti trenutni položaj
				
				for (i = 0; i < getRowCount(); i++) {
					// Each row is fetched into the cursor before its wrapper field is read, so the
					// value copied belongs to row i.
					fetchAbsoluteCursorRow(i);
					cursorFieldsToInputFields();

					if (getIntValue(getFormField("F.ukStudTerminProvjeraKP"), i) > 0) {
						// ponudi dosadasnji broj rasporedenih
						setValue(getFormField("F.raspStudTerminProvjeraKP"), getFormField("F.ukStudTerminProvjeraKP").getWrapperField(), i);
					}
				}
					
				// vrati dcr na currRow
				fetchAbsoluteCursorRow(currRow);
				cursorFieldsToInputFields();
				wrapperFieldToCellEditor();
			}

		
			
			protected void trebaRaspStud() {

				// Reset first, so a disabled assignment or a grid with no matching row leaves it
				// false.
				daRaspStud = false;

					if (mozeRaspored.getIntValue() != 0) { 
				
						currRow = getSelectedRow(); // pamti trenutni položaj
						for (int i = 0; i < getRowCount(); i++ ) { 
						 		
							// A row needs reassignment when it is unpublished, its requested and
							// assigned counts differ, and at least one of them is set; for
							// example, requested 20 and assigned 15 matches, and the loop stops at
							// the first such row.
							if ( getValue(getFormField("F.objavaRasporeda"), i).equals("N") &&
								(getIntValue(getFormField("F.raspStudTerminProvjeraKP"), i) != getIntValue(getFormField("F.ukStudTerminProvjeraKP"), i)) 
								&& ((!isValueNull(getFormField("F.raspStudTerminProvjeraKP"), i)) ||  (getIntValue(getFormField("F.ukStudTerminProvjeraKP"), i) != 0 )) ) {
								daRaspStud = true;
								break;
							}
			
						}  

					// vrati dcr na currRow
					fetchAbsoluteCursorRow(currRow);
					cursorFieldsToInputFields();
					wrapperFieldToCellEditor();
				}
			}

			/** Vraca true ako je u pregledu barem jedan termin s objavljenim rasporedom. */
			public boolean mozeReportProvjera() {
				// Only in DATA is a report offered. Otherwise false is returned without
				// scanning the rows.
				if (getFsa().getState() != FSA.DATA) {
					return false;
				}
				// Stops at the first row with flag D; for rows N, D, N only two rows are read
				// before the cursor is restored.
				boolean daReport = false;
				currRow = getSelectedRow();
				for (int i = 0; i < getRowCount(); i++) {
					if (getValue(getFormField("F.objavaRasporeda"), i).equals("D")) {
						daReport = true;
						break;
					}
				}

				// vrati dcr na currRow
				fetchAbsoluteCursorRow(currRow);
				cursorFieldsToInputFields();
				wrapperFieldToCellEditor();
				return daReport;
			}
	

        /** Provjerava smije li se obrisati termin; ako postoji raspored studenata, trazi potvrdu i brise ga. */
		@Override
		public  boolean beforeDeleteRowCheck() {
			
				// Only a term whose assigned count is non-null and non-zero is checked; the count
				// of its rows in studRaspProvjeraKP decides whether to ask.
				if ( !(terminProvjeraKP.ukStudTerminProvjeraKP.isNull()) && 
								(terminProvjeraKP.ukStudTerminProvjeraKP.getIntValue() != 0 )) {
		    			try {
		    				String upit = "SELECT COUNT(*) FROM studRaspProvjeraKP  WHERE studRaspProvjeraKP.sifTerminProvjeraKP = " 
		    								   +  terminProvjeraKP.sifTerminProvjeraKP.getQuotedFormatted();	
		    				IntegerField count = new IntegerField();
		    				
		    				DbStatement.executeSelectIntoAndRelease (upit, new WrapperField [] {count});
		    				
		    				// No assignment rows means the delete goes ahead without asking.
		    				if (count.getIntValue() <= 0) {
		    					return true;
		    				}
		    				else { 
		    					// On confirmation the term's assignments are deleted here with the
		    					// same procedure used before reassignment, and the check returns
		    					// true.
		    					if ( MessageDialog.askConfirm(this, "Izbrisat će se i raspored studenata u terminu ! \n"
		    							+ "Jeste li sigurni da želite obrisati termin ?", "Potvrda brisanja")) {
		    						//izbriši raspored studenata u terminu
		    						DbStatement.executeUpdateAndRelease
		    						("EXECUTE PROCEDURE deleteStariRaspProvjeraKPTermin("
									+ getFormField("F.sifTerminProvjeraKP").getWrapperField().getQuotedFormatted() + ")"); 
		    					} else {
		    						return false;
		    					} 
		    				}
							
		    				
						} catch (SQLException e) {
							// A failed count or delete shows the message and refuses the delete.
							setMessage(e);
							return false;
						}
		    		
		    	}
				
				return true;
			}

			
		 private void createRenderersForSpecialRow() {
				for(int i = 0; i < formFields.size(); i++) {
		  					FormField ff = (FormField) (formFields.get(i));
		  					// Every field gets its own renderer with red text, darker red when the
		  					// row is selected.
		  					GridCellRenderer gcr = new GridCellRenderer(ff);
		  					// crvena slova za retke s objavljenim rasporedom
		  					gcr.setForegroundUnselected(Color.red);
		  					gcr.setForegroundSelected(Color.red.darker());
		  					renderersForSpecialRow.put(ff, gcr);	
		  		}
		 }

		 /** Postavlja razlicit renderer za retke s objavljenim rasporedom. */
		@Override
		protected TableCellRenderer getCellRenderer(int row, FormField ff) {
			// Chooses per row from that row's publish flag, so every column of a published row
			// uses the red renderer.
			if(getString(terminProvjeraKP.objavaRaspProvjera, row).equals("D")) {
				return (GridCellRenderer)renderersForSpecialRow.get(ff);
			}
			return super.getCellRenderer(row, ff);
		}

		@Override
		protected boolean isActionPermittedMD(String action) {
			// The delete action is recognized only by this exact label text, and only while the
			// current row's flag is D.
			if((terminProvjeraKP.objavaRaspProvjera.getValue().equals("D")) && action.equals("Obriši (F3)")) return false;
			return super.isActionPermittedMD(action);
		}
	    
	    
    }
