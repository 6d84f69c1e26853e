/*
 * Builds the temporary-table variant of the issued confirmation frame. A master form keyed by
 * sifIzdanaPotvrda has two year lists bound to it by that key. Master hooks keep the parameters
 * list in step: it is queried after an insert commits and reset after a delete commits or when a
 * new insert begins. postaviParametrePotvrde then copies a year-list flag and one stored parameter
 * into studomatPotvrda.
 */
package isvu.app.standalone.gui.frame.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.IzdanaPotvrdaTMPForm;
import isvu.app.standalone.gui.form.stud.potvrda.IzdanaPotvrdaAkGodinaTMPListaForm;
import isvu.app.standalone.gui.form.stud.potvrda.IzdanaPotvrdaNastGodinaTMPListaForm;
import isvu.app.standalone.gui.form.stud.potvrda.IzdanaPotvrdaParametriTMPListaForm;
import isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaTMPFrame;

import java.sql.SQLException;

public class IzdanaPotvrdaAkINastGodinaTMPFrame extends IzdanaPotvrdaTMPFrame {

	protected IzdanaPotvrdaAkGodinaTMPListaForm izdanaPotvrdaAkGodinaTMPListaForm;
	protected IzdanaPotvrdaNastGodinaTMPListaForm izdanaPotvrdaNastGodinaTMPListaForm;
	protected IzdanaPotvrdaParametriTMPListaForm izdanaPotvrdaParametriTMPListaForm;

	@Override
	protected void addFrameElements () {
		// Hooks on the master form drive the parameters list, because that list is not
		// master-detail bound.
		this.izdanaPotvrdaTMPForm = new IzdanaPotvrdaTMPForm (this) {
			@Override
			protected void afterDeletePostCommit () {
				// After a committed delete the list is reset through initQuery and cancelQuery
				// rather than requeried, so no query is confirmed for the removed record.
				super.afterDeletePostCommit();
				IzdanaPotvrdaAkINastGodinaTMPFrame.this.izdanaPotvrdaParametriTMPListaForm.initQuery();
				IzdanaPotvrdaAkINastGodinaTMPFrame.this.izdanaPotvrdaParametriTMPListaForm.cancelQuery();
			}
			@Override
			protected void afterInsertPostCommit() {
				// Only a committed insert confirms the query, so the parameters list is filled for
				// the newly saved record.
				super.afterInsertPostCommit();
				IzdanaPotvrdaAkINastGodinaTMPFrame.this.izdanaPotvrdaParametriTMPListaForm.initQuery();
				IzdanaPotvrdaAkINastGodinaTMPFrame.this.izdanaPotvrdaParametriTMPListaForm.confirmQuery();
			}
			@Override
			public void initInsert (boolean isInsertTransient) {
				// The base insert setup runs first; the parameters list is then reset in the same
				// way as after a delete.
				super.initInsert(isInsertTransient);
				IzdanaPotvrdaAkINastGodinaTMPFrame.this.izdanaPotvrdaParametriTMPListaForm.initQuery();
				IzdanaPotvrdaAkINastGodinaTMPFrame.this.izdanaPotvrdaParametriTMPListaForm.cancelQuery();
			}
		};
		this.izdanaPotvrdaAkGodinaTMPListaForm = new IzdanaPotvrdaAkGodinaTMPListaForm(this, "Akademske godine za potvrdu");
		this.izdanaPotvrdaNastGodinaTMPListaForm = new IzdanaPotvrdaNastGodinaTMPListaForm(this, "Nastavne godine za potvrdu");
		// No action restrictions are overridden here, so this list's actions follow its base class
		// rules.
		this.izdanaPotvrdaParametriTMPListaForm = new IzdanaPotvrdaParametriTMPListaForm (this, "Parametri potvrde");
		addForm(this.izdanaPotvrdaTMPForm);
		addForm(this.izdanaPotvrdaAkGodinaTMPListaForm);
		addForm(this.izdanaPotvrdaNastGodinaTMPListaForm);
		addForm(this.izdanaPotvrdaParametriTMPListaForm);
		
		SplitFrameContainer splitFrameContainer1 = new SplitFrameContainer(1);
		splitFrameContainer1.addTopFrameComponent(this.izdanaPotvrdaAkGodinaTMPListaForm);
		splitFrameContainer1.addBottomFrameComponent(this.izdanaPotvrdaNastGodinaTMPListaForm);

		SplitFrameContainer splitFrameContainer2 = new SplitFrameContainer(1);
		splitFrameContainer2.addTopFrameComponent(this.izdanaPotvrdaParametriTMPListaForm);
		splitFrameContainer2.addBottomFrameComponent(splitFrameContainer1);

		SplitFrameContainer splitFrameContainer = new SplitFrameContainer();
		splitFrameContainer.addTopFrameComponent(this.izdanaPotvrdaTMPForm);
		splitFrameContainer.addBottomFrameComponent(splitFrameContainer2);
		addFrameComponent(splitFrameContainer);
		
		// A single key column links the master to both year lists, under the same name on each
		// side.
		Object[] fields = {
				"F.sifIzdanaPotvrda"
		};
		bindMDForms (this.izdanaPotvrdaTMPForm, this.izdanaPotvrdaAkGodinaTMPListaForm, fields, fields);
		bindMDForms (this.izdanaPotvrdaTMPForm, this.izdanaPotvrdaNastGodinaTMPListaForm, fields, fields);
	}
	
	@Override
	protected void postaviParametrePotvrde () {
		SmallintField ispisiNastGodina = new SmallintField ();
		if (this.izdanaPotvrdaNastGodinaTMPListaForm.getRowCount()>0)
			ispisiNastGodina.setValue(1);
		else
			ispisiNastGodina.setValue(0);
		this.studomatPotvrda.setIspisiNastGodina(ispisiNastGodina);

		//stavi u aplikaciju info o akademskoj godini koja je obuhvaćena nastavnom godinom
		SmallintField nastavnaGodinaSUpisnogLista = new SmallintField ();
		// Reads the value stored under parameter number 5 in the temporary parameters table.
		try {
			DbStatement.executeSelectIntoAndRelease (
					"SELECT vrijednost "+
					"FROM izdanaPotvrdaParametriTMP "+
					"WHERE rbrParametar = 5", 
					new WrapperField[] { nastavnaGodinaSUpisnogLista });			
		} catch (SQLException s) {
			// On an SQL error only a message is shown; the field is still handed on below without
			// a selected value.
			this.setMessage(s);
		}
		this.studomatPotvrda.setNastGodinaSUpisnogLista (nastavnaGodinaSUpisnogLista);
	}
}
