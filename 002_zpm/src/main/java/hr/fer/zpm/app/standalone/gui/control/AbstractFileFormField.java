/*
 * A form field whose value is a file attached to a record: a text field shows the file's name, and
 * load, clear and save buttons pass paths to the subclass hooks loadFileFromPath, clearFile and
 * saveFileToPath. setFormFieldValue writes the formatted value and then reads the form's FSA state
 * to pick a setActiveFor* method, which sets editability, background and button enablement.
 * Directories chosen in the file dialogs are stored through UserPropertyManager so the next dialog
 * opens there. In grid forms the field is drawn by a cell renderer and editor, and
 * processRendererClick routes a click on the drawn cell to the save button.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FileFieldCellEditor;
import hr.fer.zpm.app.standalone.gui.form.FileFieldCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public abstract class AbstractFileFormField extends AbstractFormField {

	/**
	 * The save key goes through getPropertyName, so it is kept per field; the load key below is
	 * used as is, so every file field reads and writes the same last-load directory.
	 */
	private static final String LAST_SAVE_FILE_PATH = "lastSaveFilePath";

	private static final String LAST_LOAD_FILE_PATH = "lastLoadFilePath";

	private FileFilter loadFileFilter;

	/**
	 * Called by the save button with the absolute path chosen in the dialog; a
	 * FileNotFoundException is shown to the user as an error dialog.
	 */
	public abstract void saveFileToPath(String path) throws FileNotFoundException;

	/**
	 * Called by the load button; if it throws, the text field and the clear button are left
	 * unchanged.
	 */
	public abstract void loadFileFromPath(String path) throws FileNotFoundException;

	/**
	 * Called by the clear button before the text field is emptied.
	 */
	public abstract void clearFile();

	public AbstractFileFormField(String name, String preLab, String postLab, int len, ClassicForm form,
			FileFilter loadFileFilter) {
		// Uses row and column 0, height 1 and label positions 0, leaving placement to the form.
		this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, form, loadFileFilter);
	}

	public AbstractFileFormField(String name, String preLab, String postLab, int formRow, int formColumn,
			int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn,
			int formPostLabelRow, int formPostLabelColumn, ClassicForm form, FileFilter loadFileFilter) {
		super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth, formFieldCharHeight, formPreLabelRow,
				formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);
		this.loadFileFilter = loadFileFilter;

		// Every other method casts valueComponent to FormFileField, so this assignment must keep
		// that type.
		valueComponent = new FormFileField(formFieldCharWidth);

		JTextField tf = ((FormFileField) valueComponent).getTextField();

		// The panel's setBackground override forwards the colour to the text field, buttons and
		// button panel.
		valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		tf.setFont(UIManager.getFont("FormField.font"));

		// The inner field has no border of its own, so in classic forms only the outer panel
		// border shows; grid forms skip that border too.
		tf.setBorder(BorderFactory.createEmptyBorder());

		if (!(form instanceof GridForm))
			valueComponent.setBorder(UIManager.getBorder("FormField.border"));

		// Listeners are attached to the inner text field because that component, not the panel,
		// receives the user's keys and clicks.
		tf.addMouseListener(defaultMouseListener);
		tf.addKeyListener(defaultKeyListener);

		formComponent = valueComponent;
	}

	/**
	 * The text is set before the state switch because setButtonsForView, setButtonsForInput and
	 * setButtonsForUpdate enable save or clear by whether that text is blank. The caret goes to 0
	 * so the start of a long name stays visible.
	 */
	@Override
	public void setFormFieldValue() {

		((FormFileField) valueComponent).getTextField().setText(wrapperField.getFormatted());
		((FormFileField) valueComponent).getTextField().setCaretPosition(0);

		// FSA states: QUERY_STARTED = query, INSERT_STARTED = input, UPDATE_STARTED = update
		if (form.getFsa().isStableState()) {
			// A stable FSA state means the record is only viewed.
			setActiveForView();
		} else if (form.getFsaState() == FSA.QUERY_STARTED) {
			setActiveForQuery();
		} else if (form.getFsaState() == FSA.INSERT_STARTED) {
			setActiveForInput();
		} else if (form.getFsaState() == FSA.UPDATE_STARTED) {
			setActiveForUpdate();
		}

		// A null value is reported to listeners as null rather than as its formatted text.
		if (!wrapperField.isNull())
			this.fireFormFieldValueChanged(wrapperField.getFormatted());
		else
			this.fireFormFieldValueChanged(null);
	}

	@Override
	public void getFormFieldValue() throws WrapperFieldParserException {
		// The displayed text is parsed back; outside query mode the text is read only, so it holds
		// the formatted value or the name of a loaded file.
		wrapperField.setValue(wrapperField.parse(((FormFileField) valueComponent).getTextField().getText()));
	}

	@Override
	public void setRawValue(Object value) {
		// Unlike setFormFieldValue, this leaves editability and button states as they are.
		if (value != null) {
			((FormFileField) valueComponent).getTextField().setText(value.toString());

			this.fireFormFieldValueChanged(value.toString());
		} else {
			((FormFileField) valueComponent).getTextField().setText("");
			this.fireFormFieldValueChanged(null);
		}
	}

	@Override
	public Object getRawValue() {
		return ((FormFileField) valueComponent).getTextField().getText();
	}

	@Override
	public String getQbeString() {
		return ((FormFileField) valueComponent).getTextField().getText();
	}

	/**
	 * Fires no value-changed event and leaves the buttons as they are.
	 */
	@Override
	public void clear() {
		((FormFileField) valueComponent).getTextField().setText("");
	}

	/**
	 * Only an exactly empty string counts as clear, whereas the button checks trim first, so text
	 * of spaces is not clear yet disables save and clear.
	 */
	@Override
	public boolean isClear() {
		return "".equals(((FormFileField) valueComponent).getTextField().getText());
	}

	@Override
	public boolean supportsCut() {
		return false;
	}

	@Override
	public boolean supportsCopy() {
		return false;
	}

	@Override
	public boolean supportsPaste() {
		return false;
	}

	@Override
	public void setActiveForView() {
		super.setActiveForView();
		((FormFileField) valueComponent).setButtonsForView();
		((FormFileField) valueComponent).getTextField().setEditable(false);
		valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
	}

	/**
	 * Query is the only state with an editable text field, so the user can type a condition that
	 * getQbeString returns; all buttons are disabled.
	 */
	@Override
	public void setActiveForQuery() {
		super.setActiveForQuery();
		((FormFileField) valueComponent).setButtonsForQuery();
		((FormFileField) valueComponent).getTextField().setEditable(true);
		valueComponent.setBackground(UIManager.getColor("FormField.activeBackground"));

	}

	/**
	 * The text stays read only, so the value changes only through the load and clear buttons.
	 */
	@Override
	public void setActiveForInput() {
		super.setActiveForInput();
		((FormFileField) valueComponent).setButtonsForInput();
		((FormFileField) valueComponent).getTextField().setEditable(false);
		valueComponent.setBackground(UIManager.getColor("FormField.activeBackground"));

	}

	@Override
	public void setActiveForUpdate() {
		super.setActiveForUpdate();
		((FormFileField) valueComponent).setButtonsForUpdate();
		((FormFileField) valueComponent).getTextField().setEditable(false);
		valueComponent.setBackground(UIManager.getColor("FormField.activeBackground"));
	}

	protected int getCurrentCharLength() {
		return ((FormFileField) valueComponent).getTextField().getText().length();
	}

	/**
	 * Counts bytes in the connection's database encoding, so in UTF-8 a name like "č.pdf" is 5
	 * characters but 6 octets.
	 */
	protected int getCurrentOctetLength() {
		String encoding = ConnectionManager.getDatabaseEncoding(wrapperField.getWrapper().getConnection());
		return Utilities.getOctetLength(((FormFileField) valueComponent).getTextField().getText(), encoding);
	}

	public FormFileField createNewFormFileField() {
		// Uses a fixed width of 30 characters, not the width given to this field.
		return new FormFileField(30);
	}

	/**
	 * Not static, so its listeners reach the outer hooks, the form and loadFileFilter.
	 */
	public class FormFileField extends JPanel implements FocusControlable {

		JTextField textField;
		JButton btnSave;
		JButton btnLoad;
		JButton btnClear;

		JPanel pnlButtons;

		public FormFileField(int fieldCharWidth) {
			super();
			textField = new JTextField(fieldCharWidth);
			textField.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			btnSave = new JButton(GUIApplicationContext.getSystemIcon("document-save.png"));
			btnSave.setToolTipText("Spremi podatke na računalo");
			btnSave.setFocusable(false);
			btnSave.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

			btnLoad = new JButton(GUIApplicationContext.getSystemIcon("document-open.png"));
			btnLoad.setToolTipText("Učitaj podatke iz lokalne datoteke");
			btnLoad.setFocusable(false);
			btnLoad.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

			btnClear = new JButton(GUIApplicationContext.getSystemIcon("edit-clear.png"));
			btnClear.setToolTipText("Ukloni učitane podatke");
			btnClear.setFocusable(false);
			btnClear.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));

			this.setLayout(new BorderLayout());

			add(textField, BorderLayout.CENTER);

			// The buttons sit to the right of the text in the order load, clear, save.
			pnlButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			pnlButtons.add(btnLoad);
			pnlButtons.add(btnClear);
			pnlButtons.add(btnSave);
			add(pnlButtons, BorderLayout.EAST);

			btnSave.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// A null path means the dialog was cancelled, and nothing is saved.
					String path = getPathForSave();
					if (path == null)
						return;
					try {
						saveFileToPath(path);
					} catch (FileNotFoundException e1) {
						MessageDialog.error("Nije uspjelo spremanje datoteke.");
					}
				}
			});

			btnLoad.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					File path = getPathForLoad();
					if (path == null)
						return;

					try {
						loadFileFromPath(path.getAbsolutePath());
					} catch (FileNotFoundException e1) {
						MessageDialog.error("Nije moguće učitati datoteku " + path.getAbsolutePath() + ".");
						return;
					}
					// After a successful load the field shows only the file's name, not its full
					// path.
					textField.setText(path.getName());
					btnClear.setEnabled(true);
				}
			});

			btnClear.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					clearFile();
					textField.setText("");

					btnClear.setEnabled(false);
				}
			});

			this.addFocusListener(new FocusListener() {
				@Override
				public void focusGained(FocusEvent e) {
					// Focus given to the panel is passed on to the text field inside it.
					textField.grabFocus();
				}

				@Override
				public void focusLost(FocusEvent e) {
				}
			});
		}
		public JTextField getTextField() {
			return textField;
		}

		public void setButtonsForView() {
			btnSave.setEnabled(!"".equals(textField.getText().trim()));
			btnLoad.setEnabled(false);
			btnClear.setEnabled(false);
		}

		public void setButtonsForQuery() {
			btnSave.setEnabled(false);
			btnLoad.setEnabled(false);
			btnClear.setEnabled(false);
		}

		public void setButtonsForInput() {
			btnSave.setEnabled(false);
			btnLoad.setEnabled(true);
			btnClear.setEnabled(!"".equals(textField.getText().trim()));
		}

		public void setButtonsForUpdate() {
			btnSave.setEnabled(false);
			btnLoad.setEnabled(true);
			btnClear.setEnabled(!"".equals(textField.getText().trim()));
		}

		@Override
		protected void processMouseEvent(MouseEvent e) {
			// Enter, exit, drag and move events pass through even when the field is disabled or
			// not focusable.
			if (e.getID() == MouseEvent.MOUSE_ENTERED || e.getID() == MouseEvent.MOUSE_EXITED
					|| e.getID() == MouseEvent.MOUSE_DRAGGED || e.getID() == MouseEvent.MOUSE_MOVED) {
				super.processMouseEvent(e);
				return;
			}

			if (!isEnabled())
				return;
			if (!isFocusEnabled())
				return;

			// In the focused field a popup trigger opens the form's menu at the click point; other
			// events run normally, and a press also records the last focused component.
			if (form.isFocusedField(AbstractFileFormField.this)) {
				if (e.isPopupTrigger()) {
					form.actionByMouse(AbstractFileFormField.this, getValueComponent(), e.getX(), e.getY());
				} else {
					super.processMouseEvent(e);
					if (e.getID() == MouseEvent.MOUSE_PRESSED) {
						form.setLastFocusedComponent();
					}
					requestFocus();
				}
			} else if (e.getID() == MouseEvent.MOUSE_PRESSED) {
				if (form.getFocusedField() != null) {
					form.getFocusedField().clearBeforeLosingFocus();
				}
				form.moveFocusByMouse(AbstractFileFormField.this);
				form.hidePopup();
			}
		}

		public void processRendererClick(MouseEvent e) {

			// Button coordinates are relative to pnlButtons, so its offset is added; with
			// pnlButtons at x 200 and btnSave at x 40, width 22, clicks from x 240 to 262
			// inclusive hit save. Load and clear cannot be reached this way.
			if (e.getX() >= btnSave.getX() + pnlButtons.getX()
					&& e.getX() <= btnSave.getX() + pnlButtons.getX() + btnSave.getWidth()
					&& e.getY() >= btnSave.getY() + pnlButtons.getY()
					&& e.getY() <= btnSave.getY() + pnlButtons.getY() + btnSave.getHeight()) {
				if (btnSave.isEnabled()) {
					btnSave.doClick();
				}
			}
		}

		/**
		 * JPanel's constructor calls updateUI and sets the background before the fields exist, so
		 * both overrides check textField for null.
		 */
		@Override
		public void updateUI() {
			super.updateUI();
			if (textField != null) {
				textField.setBorder(UIManager.getBorder("FormField.border"));
				textField.setFont(UIManager.getFont("FormField.font"));
				textField.setBackground(UIManager.getColor("FormField.inactiveBackground"));
				btnSave.setBackground(textField.getBackground());
				btnClear.setBackground(textField.getBackground());
				btnLoad.setBackground(textField.getBackground());
			}
		}

		@Override
		public void setBackground(Color bg) {
			super.setBackground(bg);
			if (textField != null) {
				textField.setBackground(bg);
				btnSave.setBackground(bg);
				btnClear.setBackground(bg);
				btnLoad.setBackground(bg);
				pnlButtons.setBackground(bg);
			}
		}

		private String getPathForSave() {
			// The dialog opens at the last path saved for this field.
			String initPath = UserPropertyManager.getUserProperty(getPropertyName(LAST_SAVE_FILE_PATH));

			JFileChooser fc = new DirFileChooser(new File(initPath));

			String path;
			if (fc.showDialog(null, "Prihvati") == JFileChooser.APPROVE_OPTION) {
				path = fc.getSelectedFile().getAbsolutePath();
				// The chosen absolute path is stored under this field's key before it is returned.
				UserPropertyManager.setUserProperty(getPropertyName(LAST_SAVE_FILE_PATH), path);
			} else
				path = null;

			return path;
		}

		private File getPathForLoad() {
			String lastLoadDir = UserPropertyManager.getUserProperty(LAST_LOAD_FILE_PATH);
			// An empty stored value falls back to the working directory.
			if (lastLoadDir.equals(""))
				lastLoadDir = System.getProperty("user.dir");
			JFileChooser jfc = new JFileChooser(new File(lastLoadDir));
			jfc.setFileFilter(loadFileFilter);
			jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
			jfc.setDialogTitle("Odabir datoteke");
			jfc.setApproveButtonToolTipText("Učitaj iz datoteke");
			int returnVal = jfc.showDialog(null, "Učitaj");
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = jfc.getSelectedFile();
				// The parent directory of the chosen file is stored, so the next load dialog opens
				// where this file was found.
				UserPropertyManager.setUserProperty(LAST_LOAD_FILE_PATH, file.getParent());
				return file;
			} else
				return null;
		}
	}


	@Override
	public void createRendererAndEditor() {
		// Grid cells edit and draw this field through these two objects, both built around this
		// instance.
		this.defaultCellEditor = new FileFieldCellEditor(this);
		this.defaultCellRenderer = new FileFieldCellRenderer(this);
	}
}
