/*
 * Shows entries in a JList that can be chosen with the OK button, Enter or a double click. Each
 * constructor calls initList, which puts a message label above the list and the OK and Cancel
 * buttons below it. Callers fill the list through a loadList overload, may restrict it to single
 * selection, and read the choice through the getSelected methods.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ListDialog extends BasicDialog {

    protected JList list;
    protected JPanel messagePanel;
    /**
     * Text set through setMessage appears in this label at the top of the dialog.
     */
    protected JLabel messageLabel;
    
    public ListDialog(Frame parent, String title) {
        super(parent, title);
        initList();
    }
    
    public ListDialog(Dialog parent, String title) {
        super(parent, title);
        initList();  
    }
    
    public ListDialog(String title) {
        super(title);
        initList();
    }
    
    /**
     * Builds the list and adds the panels to the content pane.
     */
    private void initList() {
        list = new JList();
        messagePanel = new JPanel();
        messageLabel = new JLabel();
        messagePanel.add(messageLabel);
        list.setCellRenderer(new ListRenderer());
        JScrollPane pane = new JScrollPane(list);
        list.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
                // Enter clicks the OK button, so it triggers the same action as pressing it.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okButton.doClick();
                }
            }
            public void keyReleased(KeyEvent e) {
            }
            public void keyTyped(KeyEvent e) {
            }
        });
        
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double click also clicks the OK button.
                if (e.getClickCount() == 2) {
                    okButton.doClick();
                }
            }
        });
        
        addOkCancelButtons();
        fieldPanel.setLayout(new BorderLayout());
        fieldPanel.add(pane, BorderLayout.CENTER);
        fieldPanel.setBorder(empty);
        mainPane.add(fieldPanel, BorderLayout.CENTER);
        mainPane.add(buttonPanel, BorderLayout.SOUTH); 
        mainPane.add(messagePanel, BorderLayout.NORTH);
        setContentPane(mainPane);
    }
    
    /**
     * Each overload replaces the whole list content with the given entries.
     */
    public void loadList(Object[] array) {
        list.setListData(array);
    }
    
    public void loadList(String[] array) {
        list.setListData(array);
    }
    
    public void loadList(Vector v) {
        list.setListData(v);
    }
    
    /**
     * Removes all entries from the list, keeping its listeners and settings.
     */
    public void clearList() {
        list.setListData(new Object[0]);
    }
    
    /**
     * Returns null when nothing is selected, otherwise the string form of the selected entry.
     */
    public String getSelectedValueAsString() {
        Object selection = list.getSelectedValue();
        
        if (selection != null) {
            return list.getSelectedValue().toString();
        } else {
            return null;
        }
    }
    
    public Object getSelectedValue() {
        return list.getSelectedValue();
    }
    
    /**
     * Holds every selected entry when the list allows more than one.
     */
    public Object[] getSelectedValues() {
        return list.getSelectedValues();
    }
    
    public void setMessage(String message) {
        messageLabel.setText(message);
    }
    
    /**
     * Passing false leaves the current mode unchanged rather than restoring multiple selection.
     */
    public void setSingleSelection(boolean single) {
        if (single) {
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
    }
    
    public boolean isSingleSelection() {
        // True only when the mode is exactly single selection.
        return list.getSelectionMode() == ListSelectionModel.SINGLE_SELECTION;
    }
    
    /**
     * Draws each entry in a bold text area so text can span several lines. Values are shown
     * through their string form.
     */
    class ListRenderer extends JTextArea implements ListCellRenderer {
        protected Border noFocusBorder;
        
        ListRenderer() {
            super();
            setOpaque(true);
            noFocusBorder = new EmptyBorder(1, 0, 1, 0);
        }
        
        public Component getListCellRendererComponent(JList list, Object value, int index, 
                                boolean isSelected, boolean cellHasFocus) {
            
            // A null entry is drawn as empty text.
            setText(value == null ? null : value.toString());
            setComponentOrientation(list.getComponentOrientation());
            
            // Selection colours are copied from the list so the renderer matches its look.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setEnabled(list.isEnabled());
            // The bold font is derived from the list's font on each call, so later font changes on
            // the list carry over.
            setFont(list.getFont().deriveFont(Font.BOLD));
            // The same compound border is set for every cell, whatever cellHasFocus says.
            setBorder(BorderFactory.createCompoundBorder(
                  noFocusBorder,
                  UIManager.getBorder("List.focusCellHighlightBorder")));
            return this;
        }
    }
}
