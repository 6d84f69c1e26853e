/*
 * Progress counter that shows the current position inside a batch ("stack") of fixed size,
 * together with the range of successful items in that batch and the overall total. Both refresh
 * methods build the same text, one from the normal position and one from the temporary position.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.control.Counter;

public class AaiCounter extends Counter {
    private int stack;
    private int currStack; // trenutni stack
    private int succInStack; // koliko je success u trenutnom stacku 
    private int total; // koliko je sveukupno

    public AaiCounter() {
        super();
        reset();
    }
    
    public void refresh() {
           String rez = "";
           // Example: stack 50, currStack 2, position 3, succInStack 40, total 200 gives " 103 /
           // 101-140(50) / 200 ". At position 0 the label is cleared.
           if (getPos() != 0) {
               rez = " "+
                    (stack*currStack + getPos()) + " / " + 
                    (stack*currStack+1) + "-" + (stack*currStack + succInStack) + 
                    "("+stack+") / " + total+" ";
           }
           setText(rez);
    }
    
    public void refreshTemp() {
        String rez = "";
        // Same format as refresh, but it uses the temporary position.
        if (getTempPos() != 0) {
            rez = " "+
                 (stack*currStack + getTempPos()) + " / " + 
                 (stack*currStack+1) + "-" + (stack*currStack + succInStack) + 
                 "("+stack+") / " + total+" ";
        }
        setText(rez);
    }

    /**
     * Everything shown here is reset to zero except total, which keeps its last value until
     * setTotal is called.
     */
    public void reset() {
        setPos(0);
        setTempPos(0);
        setMax(0);
        setStack(0);
        setCurrStack(0);
        setSuccInStack(0);
    }
    
    public int getCurrStack() {
        return currStack;
    }

    public void setCurrStack(int currStack) {
        this.currStack = currStack;
    }

    public int getStack() {
        return stack;
    }

    public void setStack(int stack) {
        this.stack = stack;
    }

    public int getSuccInStack() {
        return succInStack;
    }

    public void setSuccInStack(int succInStack) {
        this.succInStack = succInStack;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    
    
    
    /**
     * The maximum reported is the number of successes in the current batch, not a separate maximum
     * value.
     */
    public int getMax() {
        return succInStack;
    }
}
