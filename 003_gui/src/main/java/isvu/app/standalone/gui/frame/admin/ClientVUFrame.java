/*
 * Single-form window for ClientVU computer records, with a list frame and an organisational-unit
 * lookup. It blocks delete for rows with status B, refetches before opening the list, and gives
 * the opened list form a reference back to this frame.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.ClientVUForm;
import isvu.app.standalone.gui.form.admin.ClientVUListaForm;

public class ClientVUFrame extends ClassicFormFrame{

	public static final String CLIENTVU_LISTA_NAME = "clientvu_lista";
	public static final String CLIENTVU_LISTA_TITLE = "Lista - Računala";
	public static final String CLIENTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.ClientVUListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko učilište";
	public static final String ORGJED_MENU = "Visoko učilište";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	
	protected ClientVUForm clientVUForm;
	
	public ClientVUFrame() {
		super();
	}
	
	protected void init() {
		clientVUForm = new ClientVUForm(this);
		addForm(clientVUForm);

		addFrameComponent(clientVUForm);
		
		bindList(CLIENTVU_LISTA_NAME, CLIENTVU_LISTA_TITLE, CLIENTVU_LISTA_CLASS);
		
		// The lookup maps this form's F.sifVU to the unit frame's F.sifOrgJed; the field names
		// differ, so the two arrays are not interchangeable.
		Object[] bfFkClientVUOrgJed = new Object[] {"F.sifVU"};
		Object[] bfPkClientVUOrgJed = new Object[] {"F.sifOrgJed"};
		
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, clientVUForm, bfFkClientVUOrgJed, bfPkClientVUOrgJed);
		
	}
	
	/**
	 * Delete is refused while the form is in DATA and the status field shows "B"; every other
	 * action falls through to the default check.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String paramName) {
			if (paramName.equals("Obri\u0161i (F3)")) {
				if ((clientVUForm.getFsa().getState() == FSA.DATA)
						&& clientVUForm.getFormField("F.status").getWrapperField().getFormatted().equals("B")) {
					return false;
				}
			}
		return super.isActionPermittedByFrame(paramName);
	}
	
	/**
	 * Reloads the current record first, so the list opens only after the form's data is refetched.
	 */
	public void refetchAndOpenlist(){
		clientVUForm.refetch();
		openList();
	}
	@Override
	protected void openList() {
		super.openList();
		// Only when lastChild is the client list frame is its form named clientVULista cast and
		// given this frame as parent.
		if (lastChild.getName().equals(isvu.app.standalone.gui.frame.admin.ClientVUFrame.CLIENTVU_LISTA_NAME)) {
			ClientVUListaForm listForm = (ClientVUListaForm) lastChild.getForm("clientVULista");
			listForm.setParentReference(this);
		}
	}

	
	
}
