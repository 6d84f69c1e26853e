/*
 * Edits the dated strucniNaziv entries of a smjer in a grid and keeps the parent smjerML form in
 * step with them. The wrapper pulls in the related smjer and strucniNaziv rows, and
 * beforeInsertRow fills the next version number from the database. Before each insert, update or
 * delete is committed, the stored procedure srediSmjerStrucniNaziv runs for the smjer held by the
 * parent form, and after the commit that form is refetched. The parent frame must be a
 * SmjerMLFrame holding a SmjerMLForm named smjerML, otherwise the casts throw ClassCastException.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame;
import isvu.db.wrapper.basic.SmjerStrucniNazivWrapper;
import isvu.db.wrapper.nasprog.SmjerMLWrapper;

import java.sql.SQLException;

public class SmjerStrucniNazivListaForm extends GridForm {
	protected SmjerStrucniNazivWrapper smjerStrucniNaziv;
	public SmjerStrucniNazivListaForm(FormFrame frame) {
		// Delegates with a null title.
		this(frame, null);
	}
	public SmjerStrucniNazivListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Lists the two related paths, smjer and strucniNaziv, that this wrapper may expand into;
		// the fetch fields and the strucniNaziv columns bound below use them.
		rwec.setAttachPattern("/smjerStrucniNaziv/smjer|/smjerStrucniNaziv/strucniNaziv");
		setWrapper(smjerStrucniNaziv = new SmjerStrucniNazivWrapper(rwec));
		// Sorted by sifVU, then sifSmjer, then datumOd, so the entries of each element appear in
		// date order.
		smjerStrucniNaziv.setOrderBy(new WrapperField[] { 
			smjerStrucniNaziv.sifVU,	
			smjerStrucniNaziv.sifSmjer,
			smjerStrucniNaziv.datumOd 
		});
		setFetchFields(new Object[] { 
			smjerStrucniNaziv,
			smjerStrucniNaziv.strucniNaziv,
			smjerStrucniNaziv.smjer
		});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF =
			new TextFormField(
				"F.sifVU",
				"\u0160ifra visokog u\u010dili\u0161ta",
				"",
				4,
				this);
		addFormField(sifVUFF,
			smjerStrucniNaziv.sifVU);
		FormField sifSmjerFF =
			new TextFormField(
				"F.sifSmjer",
				"\u0160ifra elementa strukture studija",
				"",
				4,
				this);
		addFormField(sifSmjerFF,
			smjerStrucniNaziv.sifSmjer);
		FormField rbrVerzijaFF =
			new TextFormField(
				"F.rbrVerzija",
				"Rbr. verzije",
				"",
				2,
				this);
		addFormField(
			rbrVerzijaFF,
			smjerStrucniNaziv.rbrVerzija,
			false,
			true
			);
		// The version number cannot be typed in, because beforeInsertRow computes it.
		rbrVerzijaFF.setInputEnabled(false); // read only
		FormField datumOdFF =
			new TextFormField(
				"F.datumOd",
				"Od datuma",
				"",
				6,
				this);
		addFormField(datumOdFF,
			smjerStrucniNaziv.datumOd);
		FormField datumDoFF =
			new TextFormField(
				"F.datumDo",
				"Do datuma",
				"",
				6,
				this);
		addFormField(datumDoFF,
			smjerStrucniNaziv.datumDo);
		FormField sifStrucniNazivFF =
			new TextFormField(
				"F.sifStrucniNaziv",
				"Stru\u010dni naziv",
				"",
				4,
				this);
		addFormField(sifStrucniNazivFF,
			smjerStrucniNaziv.sifStrucniNaziv);
		// Gives this field a separate long name for reports, apart from its on-screen label.
		sifStrucniNazivFF.
			setUserDefinedReportLongName("\u0160ifra stru\u010dnog naziva");
		FormField nazStrucniNazivFF =
			new TextFormField(
				"F.nazStrucniNazivF",
				"Naziv",
				"",
				35,
				this);
		addFormField(nazStrucniNazivFF,
			smjerStrucniNaziv.strucniNaziv.nazStrucniNazivM);
		FormField kratStrucniNazivFF =
			new TextFormField(
				"F.kratStrucniNaziv",
				"Kratica",
				"",
				10,
				this);
		addFormField(kratStrucniNazivFF,
			smjerStrucniNaziv.strucniNaziv.kratStrucniNaziv);
	}
	
	public void beforeInsertRow() {
		try {
			// Sets rbrVerzija to one more than the highest version for the same sifVU and
			// sifSmjer, or to 1 when none exists, because NVL turns a null MAX into 0. For
			// example, existing versions 1 and 2 give 3.
			DbStatement.executeSelectIntoAndRelease(
				"SELECT NVL(MAX(rbrVerzija),0)+1 "+
				" FROM  "+smjerStrucniNaziv.getTableSelectName()+
				" WHERE sifVU = "+smjerStrucniNaziv.sifVU.getFormatted()+
				"   AND sifSmjer = "+smjerStrucniNaziv.sifSmjer.getFormatted()
				,
				new WrapperField[] {
					smjerStrucniNaziv.rbrVerzija
				});
		} catch(SQLException ex) {
			setMessage(ex);
			moveFocus(getFormField("F.datumOd"));
			return;
		}
		wrapperToForm();
		moveFocus(getFormField("F.datumOd"));
	}
	
   /**
    * After each commit the parent smjerML form is refetched so it shows the effect of the change.
    */
   protected void afterInsertPostCommit() {
   	   super.afterInsertPostCommit();
   	   refetchSmjer();
   }

   protected void afterUpdatePostCommit() {
   	   super.afterUpdatePostCommit();
   	   refetchSmjer();
   }

   protected void afterDeletePostCommit() {
   	   super.afterDeletePostCommit();
   	   refetchSmjer();
   }

   private void refetchSmjer() {
   	   ((SmjerMLForm)((SmjerMLFrame)getParentFrame()).getForm("smjerML")).refetch();   	   
   }
   
	/**
	 * The procedure runs first. Because && short-circuits, a failed call returns false without
	 * running the superclass check; the insert and delete hooks below work the same way.
	 */
	protected boolean afterUpdatePreCommit() {
		return srediSmjerStrucniNaziv() && super.afterUpdatePreCommit();
	}

	protected boolean afterInsertPreCommit() {
		return srediSmjerStrucniNaziv() && super.afterInsertPreCommit();
	}

	protected boolean afterDeletePreCommit() {
		return srediSmjerStrucniNaziv() && super.afterDeletePreCommit();
	}

	/**
	 * Runs the procedure with sifVU and sifSmjer taken from the row held by the parent smjerML
	 * form, not from this grid's row. On SQLException it shows the message and returns false.
	 */
	private boolean srediSmjerStrucniNaziv() {
		SmjerMLWrapper smjer =
			(SmjerMLWrapper)
				((SmjerMLForm)
					((SmjerMLFrame)
						getParentFrame()
					)
					.getForm("smjerML")
				).getWrapper();
		String proc =
			"EXECUTE PROCEDURE srediSmjerStrucniNaziv("+
				smjer.sifVU.getFormatted()+", "+
				smjer.sifSmjer.getFormatted()+")";
		try {
			DbStatement.executeUpdateAndRelease(proc);
			return true;
		} catch(SQLException e) {
			setMessage(e);
			return false;
		}
	}

}
