/*
 * Lists login names with their group codes and group names in a grid that reads from a session
 * temporary table. The constructor sets the wrapper and the fetch fields (the wrapper plus the
 * joined group name), adds the fields, recreates the temp table and then adds the form. Each time
 * the main cursor opens, the table is emptied and refilled from _sysuser joined to _rolegrupa. The
 * refill uses the login_name value held by the wrapper of the frame's form registered as
 * "rtOrgJedLista".
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;

import isvu.db.wrapper.admin.UserGrupaTempWrapper;

import java.sql.SQLException;

public class UserGrupaTempListaForm extends GridForm {
	protected UserGrupaTempWrapper userGrupaTempWrapper;

	public UserGrupaTempListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public UserGrupaTempListaForm(FormFrame frame, String title) {
		super(frame, title);
		setWrapper(userGrupaTempWrapper = new UserGrupaTempWrapper());
		setFetchFields(new Object[] {userGrupaTempWrapper, userGrupaTempWrapper._grupa.nazGrupa});
		setDefaultFormFields();
		initTempTable();
		addToForm();
		System.out.println(wrapper.getWrapperTree());
	}

	public void setDefaultFormFields() { 
		addFormField(new TextFormField("F.login_name", "Login", "", 14, this), userGrupaTempWrapper.login_name, false, true);

		addFormField(new TextFormField("F.sifGrupa", "Šifra", "", 3, this), userGrupaTempWrapper.sifGrupa);

		FormField nazGrupaFF = new TextFormField("F.nazGrupa", "Naziv vrste ovlasti", "", 35, this);
		addFormField(nazGrupaFF, userGrupaTempWrapper._grupa.nazGrupa);
		nazGrupaFF.setUserDefinedReportLongName("Naziv vrste ovlasti");
	}
	
	private void initTempTable() {
		// The drop comes first so the CREATE can succeed when the table is left over from an
		// earlier instance. A failed drop, as when no such table exists, is ignored; a failed
		// create is reported through setMessage.
		try {
			DbStatement.executeUpdateAndRelease("DROP TABLE userGrupaTemp");
		} catch(SQLException e) {}
		
		try {
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE userGrupaTemp (" + 	
				"   login_name              CHAR(32) , " + 	
				"sifGrupa                INTEGER) " + 	
				"WITH NO LOG");
		} catch(SQLException e) {
			setMessage(e);
		}
	}

	
	@SuppressWarnings("deprecation")
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		ClassicForm form = (ClassicForm)frame.getForm("rtOrgJedLista");
		RowWrapper wrapper = form.getWrapper();

		// Emptying the table first keeps rows from the previous opening from mixing with the rows
		// for the current login.
		DbStatement.executeUpdateAndRelease(
				"DELETE FROM userGrupaTemp"
		);
		
		DbStatement.executeUpdateAndRelease(
				"INSERT INTO userGrupaTemp (login_name, sifGrupa) " +
				"SELECT _sysuser.login_name, sifGrupa " + 
				" FROM _sysuser, _rolegrupa " + 
				" WHERE _sysuser.roleName = _rolegrupa.roleName " + 
				"AND _sysuser.login_name = " + wrapper.getWrapperField("login_name").getQuotedFormatted()
			);		
	
		super.openMainCursor(inputWrapperFields);
	}
	
	
	protected void mdHandlesParent(FormEvent e) {
		int type = e.getType();
		int cause = e.getCause();
		ScreenForm sourceForm = (ScreenForm) e.getSource();
		
		// The wrapper's QBE mode is switched on for type 1 with cause 1101 and off for type 1 with
		// cause 1201 or 1301. Any other event leaves the mode unchanged, and the superclass always
		// handles the event afterwards.
		if (type == 1) {
			if (cause == 1101) {
				userGrupaTempWrapper.setQbeMode(true);
			
			} else if (cause == 1201
					|| cause == 1301)
			{
				userGrupaTempWrapper.setQbeMode(false);
			}
		}
		super.mdHandlesParent(e);
	}


	/**
	 * These three action labels are always refused here; every other action is decided by the
	 * superclass.
	 */
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Obriši (F3)")
				|| action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)"))
		{
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
}
