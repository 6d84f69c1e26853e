/*
 * Grid of RtOrgJedWrapper rows showing login, sysuser description and role name, institution code
 * and name, person, default login, function description and a login date range. Several fields are
 * editable only when Globals.isDjelatnikCP is true, and this form never lets the institution code
 * or the default login be entered or updated. Insert and delete are refused. After an update
 * commit, frames named osobaAAIMD or CPOsobaInstantPerms are asked to run davanjeDozvola, and an
 * empty Datum do is filled with today's date when the user starts editing it.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.admin.CPOsobaInstantPermsMDFrame;
import isvu.app.standalone.gui.frame.koordinator.OsobaAAIMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RtOrgJedWrapper;

public class RtOrgJedListaForm extends GridForm {
	
	// buffers 
	protected RtOrgJedWrapper rtOrgJed;
	
	public RtOrgJedListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public RtOrgJedListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
	}
	
	/**
	 * Inicijalizira wrapper-e.
	 */	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Expands the organisational unit under admParamVU, plus both _sysuser and _sysuserDef;
		// only _sysuser and admParamVU are also listed in the fetch fields.
		rwec.setAttachPattern("/rtOrgJed/admParamVU/orgJed|/rtOrgJed/_sysuser|/rtOrgJed/_sysuserDef");
		setWrapper(rtOrgJed = new RtOrgJedWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		
		rtOrgJed.setDefaultOrderBy();
		

		
		setFetchFields(new Object[] {
		rtOrgJed,
		rtOrgJed._sysuser,
		rtOrgJed.admParamVU,
		rtOrgJed.admParamVU.orgJed.nazOrgJed,  
		});
	}
	
	/**
	 * Instancira wrapper fieldove na odredenu formu. 
	 */
	public void setDefaultFormFields() {
		
		FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 6, this);
		// The third argument follows Globals.isDjelatnikCP, while the fourth is always true, so
		// the login binding differs only by that flag.
		if(Globals.isDjelatnikCP)
			addFormField(login_nameFF, rtOrgJed.login_name,  true, true);
		else
			addFormField(login_nameFF, rtOrgJed.login_name,  false, true);
		
		FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription", "Opis korisnika", "", 30, this);
		addFormField(_sysuserDescriptionFF, rtOrgJed._sysuser.description);
		
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
		// da ne može biti inputa/updata
		addFormField(sifOrgJedFF, rtOrgJed.sifOrgJed, true, true);
		sifOrgJedFF.setInputEnabled(false);
		sifOrgJedFF.setUpdateEnabled(false);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 20, this);
		addFormField(orgJedNazOrgJedFF, rtOrgJed.admParamVU.orgJed.nazOrgJed);	
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
		addFormField(oznOsobaFF, rtOrgJed.oznOsoba);	
		
		FormField defLogin_nameFF = new TextFormField("F.defLogin_name", "Def. korisničko ime", "", 6, this);
		addFormField(defLogin_nameFF, rtOrgJed.defLogin_name);	
		defLogin_nameFF.setInputEnabled(false);
		defLogin_nameFF.setUpdateEnabled(false);
		
		FormField opisFunkcijaFF = new TextFormField("F.opisFunkcija", "Opis funkcije", "", 20, this);
		addFormField(opisFunkcijaFF, rtOrgJed.opisFunkcija);	
		
		// The function description and the start date stay editable only when
		// Globals.isDjelatnikCP is true; the end date below has no such guard.
		if(Globals.isDjelatnikCP == false){
			opisFunkcijaFF.setInputEnabled(false);
			opisFunkcijaFF.setUpdateEnabled(false);
		}		
		
		FormField rolenameFF = new TextFormField("F.rolenameFF", "Role name", "", 8, this);
		addFormField(rolenameFF, rtOrgJed._sysuser.rolename);	
		
		FormField datumLoginOdFF = new TextFormField("F.datumLoginOd", "Datum od", "", 7, this);
		addFormField(datumLoginOdFF, rtOrgJed.datumLoginOd);	
		
		if(Globals.isDjelatnikCP == false){
			datumLoginOdFF.setInputEnabled(false);
			datumLoginOdFF.setUpdateEnabled(false);
		}				
		FormField datumLoginDoFF = new TextFormField("F.datumLoginDo", "Datum do", "", 7, this);
		addFormField(datumLoginDoFF, rtOrgJed.datumLoginDo);	
		
	}
	
	@Override
	protected boolean isActionPermittedMD(String action) {
		
		// Matches the action's displayed label exactly, so renaming 'Unesi (F8)' or 'Obriši (F3)'
		// elsewhere would let those actions through. Every other action is left to the superclass.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
	
	
	@Override
	protected void afterUpdatePostCommit() {
		// Both checks always run. A frame whose name matches neither gets no follow-up, and each
		// cast relies on the name identifying the frame's class.
		if (frame.getName().equals("osobaAAIMD")) {
            		((OsobaAAIMDFrame) frame).davanjeDozvola();
        	}
		
        	if (frame.getName().equals("CPOsobaInstantPerms")) {
            		((CPOsobaInstantPermsMDFrame) frame).davanjeDozvola();
        	}
	}
	
	@Override
	protected void beforeFieldUpdate() {
		
		// Fills Datum do with today only when it is focused, empty, and its wrapper field reports
		// no value change during modification recording. wrapperToForm then pushes the new value
		// into the displayed control. Example: focusing an empty Datum do and starting to edit it
		// shows today's date.
		if(isFocusedField("F.datumLoginDo") &&
			getFormField("F.datumLoginDo").getWrapperField().isNull() &&
			!getFormField("F.datumLoginDo").getWrapperField().isValueModDuringModRecording()) {
            	
				setValue(getFormField("F.datumLoginDo"), DateField.getToday());
				wrapperToForm();
        	}
		
	}


}
