/*
 * Builds a form field whose value is a list shown read-only in a text box, with a "..." button
 * that opens a table dialog for editing the list. The field keeps the current list in the inner
 * panel and moves it to and from the bound wrapper field. setFormFieldValue copies the wrapper
 * into the panel, and getFormFieldValue or the button's focus loss copies it back. The dialog's OK
 * rebuilds the list from the table's non-blank trimmed rows. Only a list that differs from the old
 * one raises a value-changed event. The setActiveFor* methods enable or disable the button, which
 * is the only way to edit the value.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Polje forme s vise vrijednosti. Vrijednosti se mijenjaju u posebnom dijalogu u kojemu broj vrijednosti
 * nije unaprijed zadan.
 */
public class MultiValueFormField extends AbstractFormField {

    /**
     * Attached only to the "..." button, so selection and the write to the wrapper follow the
     * button's focus, not the text box's.
     */
    protected FocusListener textFocusListener;

    /**
     * Uses a height of one character and places the field, pre-label and post-label at row 0,
     * column 0.
     */
    public MultiValueFormField(String name, String preLab, String postLab, int len, ClassicForm form) {
        this(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0, form);
    }

    public MultiValueFormField(String name, String preLab, String postLab, int formRow, int formColumn, int formFieldCharWidth, int formFieldCharHeight, int formPreLabelRow, int formPreLabelColumn, int formPostLabelRow, int formPostLabelColumn, ClassicForm form) {
        super(name, preLab, postLab, formRow, formColumn, formFieldCharWidth, formFieldCharHeight, formPreLabelRow, formPreLabelColumn, formPostLabelRow, formPostLabelColumn, form);
        // The inner panel holds the list, so every accessor below casts valueComponent to it.
        valueComponent = new FormMultiValueField(formFieldCharWidth, preLab);

        if (GUIApplicationContext.getGuiVersion() == 1) {
            valueComponent.setBackground(UIManager.getColor("FormField.inactiveBackground"));
        }

        valueComponent.setFont(UIManager.getFont("FormField.font"));
        valueComponent.addMouseListener(defaultMouseListener);
        valueComponent.addKeyListener(defaultKeyListener);

        // selectAll and deselect are inherited, so their effect depends on the parent class.
        textFocusListener = new FocusListener() {

            @Override
			public void focusGained(FocusEvent e) {
                if (activeForEdit) {
                    selectAll();
                } else {
                    deselect();
                }
            }

            @Override
			public void focusLost(FocusEvent e) {

                // Leaving the button pushes whatever list the panel holds, possibly null, into the
                // bound wrapper field.
                wrapperField.setValue(getRawValue());
                deselect();
            }
        };

        ((FormMultiValueField) valueComponent).button.addFocusListener(textFocusListener);

        // The same panel is both the component laid out on the form and the one that carries the
        // value.
        formComponent = valueComponent;
    }

    /**
     * Metoda prazni vrijednost polja.
     */
    @Override
    public void clear() {
        ((FormMultiValueField) valueComponent).setValue(null);
    }

    /**
     * Passes the panel's list object straight to the wrapper with no parsing here.
     */
    @Override
    public void getFormFieldValue() throws WrapperFieldParserException {
        wrapperField.setValue(((FormMultiValueField) valueComponent).getValue());
    }

    /**
     * Always null, and setActiveForQuery disables the button, so no query text comes from this
     * field.
     */
    @Override
    public String getQbeString() {
        return null;
    }

    /**
     * Returns the list held by the panel, or null if none was set.
     */
    @Override
    public Object getRawValue() {
        return ((FormMultiValueField) valueComponent).getValue();
    }

    /**
     * Provjerava je li polje za unos prazno.
     */
    @Override
    public boolean isClear() {
        // Only null counts as empty, so an empty list left by pressing OK with no rows makes the
        // field not clear.
        return ((FormMultiValueField) valueComponent).getValue() == null;
    }

    /**
     * Metoda koja postavlja u vizualni dio forme vrijednost definiranu za vezano polje.
     */
    @Override
    public void setFormFieldValue() {
        ((FormMultiValueField) valueComponent).setValue(wrapperField.getValue());

        // Listeners get the wrapper's formatted text, or null when the wrapper is null.
        if (!wrapperField.isNull()) {
            fireFormFieldValueChanged(wrapperField.getFormatted());
        } else {
            fireFormFieldValueChanged(null);
        }
    }

    /**
     * Unlike setFormFieldValue, listeners receive the raw object given here, not formatted text.
     */
    @Override
    public void setRawValue(Object value) {
        ((FormMultiValueField) valueComponent).setValue(value);
        fireFormFieldValueChanged(value);
    }

    /**
     * Copy, cut and paste are all refused because the text box is never directly editable.
     */
    @Override
    public boolean supportsCopy() {
        return false;
    }

    @Override
    public boolean supportsCut() {
        return false;
    }

    @Override
    public boolean supportsPaste() {
        return false;
    }

    /**
     * @see AbstractFormField#isFocusEnabled()
     */
    @Override
    public boolean isFocusEnabled() {
        // Focus stays allowed so the button can be reached, while isEditEnabled below reports no
        // direct text editing.
        return true;
    }

    /**
     * @see AbstractFormField#isEditEnabled()
     */
    @Override
    public boolean isEditEnabled() {
        return false;
    }

    /**
     * Na polje ne uzima fokus i ne moze se editirati!
     */
    @Override
    public void setActiveForView() {
        // Disabling the button blocks the dialog, so the list cannot change in view mode.
        activeForEdit = false;
        activeForFocus = false;
        ((FormMultiValueField) valueComponent).setEditable(false);
    }

    @Override
    public void setActiveForQuery() {
        activeForEdit = false;
        activeForFocus = false;
        ((FormMultiValueField) valueComponent).setEditable(false);
    }

    /**
     * Polje je activno dok je input enabled.
     */
    @Override
    public void setActiveForInput() {
        // Focus, edit state and the button all follow the same isInputEnabled result.
        activeForFocus = isInputEnabled();
        activeForEdit = isInputEnabled();
        ((FormMultiValueField) valueComponent).setEditable(isInputEnabled());
    }

    @Override
    public void setActiveForUpdate() {
        activeForFocus = isUpdateEnabled();
        activeForEdit = isUpdateEnabled();
        ((FormMultiValueField) valueComponent).setEditable(isUpdateEnabled());
    }

    /**
     * Komponenta iz koje se otvara dijalog za unos/pregled.
     */
    class FormMultiValueField extends JPanel implements FocusControlable {

        /**
         * Read-only display of the joined values, filled by displayValue.
         */
        JTextField text;
        JButton button;
        /**
         * The current list, or null. Replaced by the dialog's result on OK or by setValue.
         */
        Object value;

        public FormMultiValueField(int columns, final String dataName) {
            // updateUI runs again on look-and-feel changes, so the theme font and colours are
            // reapplied after the superclass resets them.
            text = new JTextField(columns) {

                @Override
                public void updateUI() {
                    super.updateUI();
                    setFont(UIManager.getFont("FormField.font"));
                    setBackground(UIManager.getColor("FormField.inactiveBackground"));
                    if (GUIApplicationContext.getGuiVersion() == 1) {
                        setBorder(UIManager.getBorder("FormField.border"));
                    }
                }
            };

            button = new JButton("...") {

                @Override
                public void updateUI() {
                    super.updateUI();
                    setFont(UIManager.getFont("FormField.font"));
                    if (GUIApplicationContext.getGuiVersion() == 1) {
                        setBorder(UIManager.getBorder("FormField.border"));
                        setBackground(UIManager.getColor("FormField.inactiveBackground"));
                    }
                }
            };

            text.setEditable(false);
            button.setMaximumSize(new Dimension(2, 2));
            button.setFocusable(true);
            button.setFont(UIManager.getFont("Label.font"));
            button.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The editor gets the current list, or null, and copies it into its table. The
                    // result is read right after show returns.
                    MultiValueEditor mve = new MultiValueEditor("Vrijednosti podatka: " + dataName, dataName, value);
                    mve.show();

                    // On cancel the field keeps its old list and no event fires.
                    if (!mve.userCanceled) {

                        List novaLista = (List) mve.getValue();
                        List staraLista = (List) value;
                        boolean dirty = false;

                        // List.equals compares by position, so ["a","b"] and ["b","a"] count as
                        // changed. An old null against a new empty list also counts as changed.
                        if (staraLista != null) {
                            dirty = !staraLista.equals(novaLista);
                        } else {
                            dirty = novaLista != null;
                        }

                        // The button action only updates the panel and fires the event. The
                        // wrapper is written later, on focus loss or getFormFieldValue.
                        value = mve.getValue();
                        setValue(value);
                        if (dirty) {
                            fireFormFieldValueChanged(value);
                        }
                    }
                }
            });

            button.setMaximumSize(new Dimension(10, 10));
            this.setLayout(new BorderLayout(0, 0));
            this.setSize(new Dimension(10, 10));
            this.add(text, BorderLayout.CENTER);
            this.add(button, BorderLayout.EAST);

        }

        /**
         * Sets the display text directly without touching value, so the next displayValue call
         * overwrites it.
         */
        public void setText(String text) {
            this.text.setText(text);
        }

        public void setValue(Object value) {
            this.value = value;

            displayValue();
        }

        @Override
        protected void processMouseEvent(MouseEvent e) {

            // Press, release and click events do not reach super, so mouse listeners added to the
            // panel never see them.
            if (e.getID() == MouseEvent.MOUSE_ENTERED || e.getID() == MouseEvent.MOUSE_EXITED || e.getID() == MouseEvent.MOUSE_DRAGGED || e.getID() == MouseEvent.MOUSE_MOVED) {
                super.processMouseEvent(e);
            } else if (this.isEnabled() && isFocusEnabled()) {

            }
        }

        @Override
        public void updateUI() {
            super.updateUI();
            setFont(UIManager.getFont("FormField.font"));
            if (GUIApplicationContext.getGuiVersion() == 1) {
                setBackground(UIManager.getColor("FormField.inactiveBackground"));
            }
        }

        /**
         * Joins the items into one line for the box and one per line for the tooltip.
         */
        private void displayValue() {
            String string = "";
            String tooltip = "<html>";

            // For ["a","b"] this gives the text "a;  b" and the tooltip "<html>a<br>b</html>". An
            // empty list gives "" and "<html></html>".
            if (value == null) {
                string = "";
                tooltip = "";
            } else {
                List list = (List) value;
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        string += ";  ";
                        tooltip += "<br>";
                    }
                    string += list.get(i).toString();
                    tooltip += list.get(i).toString();
                }
                tooltip += "</html>";
            }

            text.setText(string);
            text.setToolTipText(tooltip);

            text.setHorizontalAlignment(SwingConstants.LEFT);
            text.setAlignmentX(JTextField.LEFT_ALIGNMENT);

            // Moves the caret to the start so long text shows its first values.
            if (GUIApplicationContext.getGuiVersion() == 1) {
                text.setCaretPosition(0);
            }

            text.repaint();
        }

        public Object getValue() {
            return value;
        }

        /**
         * Only the button is toggled. The text box stays read-only in every mode.
         */
        public void setEditable(boolean editable) {
            button.setEnabled(editable);
        }

        /**
         * A dialog with a one-column table holding one value per row. It keeps a single spare row
         * at the end for typing the next value.
         */
        class MultiValueEditor extends BasicDialog implements TableModelListener {

            /**
             * Shadows the panel's value. It holds the input list until ok replaces it with a new
             * list of trimmed non-blank strings.
             */
            private Object value;
            final JTable table;
            private ControlButton helpButton;
            /**
             * Read by the button action after the dialog closes to decide whether to apply the
             * result.
             */
            public boolean userCanceled = false;

            public MultiValueEditor(String title, String dataName, Object value) {
                super(title);

                this.value = value;

                List data = (List) value;
                if (data == null) {
                    data = new ArrayList(0);
                }

                // One extra row beyond the data stays null and acts as the blank entry row.
                Object objData[][] = new Object[data.size() + 1][1];

                for (int i = 0; i < data.size(); i++) {
                    objData[i][0] = data.get(i);
                }

                table = new JTable();

                table.setModel(new DefaultTableModel(objData, new Object[] { dataName }));

                // Used as the editor for every cell, so all values are edited as text.
                JTextField editor = new JTextField();
                editor.setCaretColor(Color.blue);
                editor.setFocusable(true);
                editor.setBorder(BorderFactory.createLineBorder(Color.green));

                TableCellEditor tce = new DefaultCellEditor(editor);

                table.setDefaultEditor(Object.class, tce);

                table.setBorder(BorderFactory.createLineBorder(Color.black));

                table.setShowGrid(true);
                // Listening to the model lets each edit add or remove rows so exactly one blank
                // row stays at the end.
                table.getModel().addTableModelListener(this);
                table.setBackground((Color) UIManager.get("FormField.activeBackground"));

                JScrollPane scroll = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

                fieldPanel.setLayout(new BorderLayout());
                fieldPanel.add(scroll, BorderLayout.CENTER);
                fieldPanel.setBorder(BorderFactory.createEmptyBorder());

                // The help button and its F1 key are added only when the GUI version is 1.
                addOkCancelButtons();
                if (GUIApplicationContext.getGuiVersion() == 1) {
                    addHelpButton();
                }

                this.finishAdd();

                this.pack();
                // The minimum size is set after pack, so it takes effect even when pack chose a
                // smaller size.
                this.setMinimumSize(new Dimension(500, 250));

                this.setPreferredSize(new Dimension(400, 250));
                this.setLocation(GUIApplicationContext.getCenteredOnScreen(this));

            }

            /**
             * Runs on every model change, including the ones caused by its own addRow and
             * removeRow. Those calls fire this method again, which lets it settle one row at a
             * time.
             */
            @Override
            public void tableChanged(TableModelEvent e) {

                // True only if every row has non-blank text. Typing "c" into the last row of
                // ["a","b",""] makes it true.
                boolean nestoUpisanoSvugdje = true;

                for (int i = 0; i < table.getModel().getRowCount(); i++) {

                    String tmp = (String) table.getValueAt(i, 0);
                    if (tmp == null) {
                        nestoUpisanoSvugdje = false;
                        break;
                    } else if (tmp.trim().equals("")) {
                        nestoUpisanoSvugdje = false;
                        break;
                    }
                }

                // Adds a fresh "" row so there is always space for another value.
                if (nestoUpisanoSvugdje) {
                    //dodaj novi
                    ((DefaultTableModel) table.getModel()).addRow(new Object[] { "" });
                }

                // Looks for the first row to drop. A null row is dropped even when it is last, but
                // a blank string is dropped only when it is not last.
                boolean prazanRedak = false;
                int i;

                for (i = 0; i < table.getModel().getRowCount(); i++) {

                    String tmp = (String) table.getValueAt(i, 0);
                    // The null row built in the constructor is removed on the first change. The
                    // event from that removal then adds an "" row in its place.
                    if (tmp == null) {
                        prazanRedak = true;
                        break;
                    } else if (tmp.trim().equals("") && i < table.getModel().getRowCount() - 1) {
                        prazanRedak = true;
                        break;
                    }
                }

                // Only one row goes per call. Its removal event starts another pass that removes
                // the next blank row, if any.
                if (prazanRedak) {
                    ((DefaultTableModel) table.getModel()).removeRow(i);
                }
            }

            /**
             * Metoda koja u dijalogn dodaje gumb za pozivanje pomoci.
             */
            protected void addHelpButton() {
                helpButton = new ControlButton("Upute za rad (F1)", ControlButton.getIconForAction("Upute za rad (F1)"));
                ActionListener al = new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        help();
                    }
                };
                helpButton.addActionListener(al);
                // F1 works anywhere in the dialog because the action is bound to the main pane for
                // any focused child.
                mainPane.registerKeyboardAction(al, "Upute za rad (F1)", KeyStrokeManager.getKeyStrokeForAction("Upute za rad (F1)"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                buttonPanel.add(helpButton);
            }

            @Override
            public void cancel() {
                // Set before super.cancel so the flag is already true when the caller checks it.
                userCanceled = true;
                super.cancel();
            }

            @Override
            public void ok() {

                // Commits the text still in an open cell editor. Without this, the last typed
                // value would be missing from the list.
                if (table.getCellEditor() != null) {
                    table.getCellEditor().stopCellEditing();
                }

                // After OK the result is always a non-null list, even when it has no elements.
                value = new ArrayList<String>();

                // Rows are trimmed and blank rows skipped, so the spare last row never reaches the
                // list.
                for (int i = 0; i < table.getModel().getRowCount(); i++) {
                    String tmp = (String) table.getValueAt(i, 0);
                    if (tmp != null) {
                        tmp = tmp.trim();
                        if (!tmp.equals("")) {
                            ((List) value).add(tmp);
                        }
                    }
                }

                super.ok();
            }

            private void help() {
                MessageDialog.information("Ovdje će biti pomoć za rad s tablicom...");
            }

            /**
             * Returns the list built by ok, or the list passed in if OK was never pressed.
             */
            public Object getValue() {
                return value;
            }

        }
    }

}
