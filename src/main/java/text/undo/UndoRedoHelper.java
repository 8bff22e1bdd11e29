/*
 * Records edits to an EditText as Action objects so they can be reverted and re-applied. A
 * HistoryTextWatcher attached in the constructor pushes removed text in beforeTextChanged and
 * inserted text in onTextChanged onto undoStack, and each new user edit clears redoStack. undo()
 * and redo() move actions between the two stacks and apply them to the stored Editable. While they
 * run, the applying flag keeps the watcher from recording those changes. Actions that share a
 * group number are undone or redone together, as happens when typing replaces a selection.
 */
package text.undo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.util.Stack;

public class UndoRedoHelper{
    private EditText editText;
    /**
     * 回退功能
     */
    public Stack<Action> undoStack;
    /**
     * 恢复
     */
    public Stack<Action> redoStack;
    /**
     * Last group number handed out; it rises once per user edit, and the insertion half of a
     * replacement reuses the number given to its deletion.
     */
    public int actionCounter;
    /**
     * Without this flag, the edits made by undo(), redo() and resetText() would be pushed as new
     * actions and would clear redoStack.
     */
    private boolean applying = false; // to know if undo or redo is being applied

    /**
     * 编辑文本
     */
    private Editable text;

    public UndoRedoHelper(@NonNull EditText editText){
        undoStack=new Stack<>();
        redoStack = new Stack<>();
        // A null EditText throws IllegalStateException here, after both stacks already exist.
        checkNotNull(editText, "EditText\u4e0d\u80fd\u4e3a\u7a7a");
        this.text=editText.getText();
        this.editText=editText;
        editText.addTextChangedListener(new HistoryTextWatcher());
    }

    private static <T>void checkNotNull(T t, String message){
        if(t==null){
            throw new IllegalStateException(message);
        }
    }

    /**
     * 用户操作记录
     */
    public class Action{
        public CharSequence text;
        public int start;
        public int end;
        public boolean insertion;

        public int group;

        public Action(CharSequence text, int start, boolean insertion){
            this.text = text;
            this.start = start;
            // end starts equal to start and only extend() moves it; undo and redo select
            // start..end when they differ, otherwise they put the caret after the restored text.
            this.end = this.start;
            this.insertion = insertion;
        }

        public void setGroup(int group){
            this.group = group;
        }

        public void extend(int count){
            this.end += count;
        }
    }

    public class HistoryTextWatcher implements TextWatcher {
        private HistoryTextWatcher(){
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after){
            if(applying)
                return;

            // Only removals are recorded here: count is how many characters are about to be
            // replaced, so a pure insertion with count 0 is skipped.
            int end = start + count;
            if(end > start && end <= s.length()){
                CharSequence t = s.subSequence(start, end);
                if(t.length() > 0){
                    Action action = new Action(t, start, false);
                    // end is extended when several characters go, or when exactly one is replaced
                    // by one, so undo re-selects the restored text; a single-character delete
                    // keeps end equal to start.
                    if (count > 1) {
                        action.extend(count);
                    }else if(count == 1 && count == after){
                        action.extend(count);
                    }

                    undoStack.push(action);
                    redoStack.clear();
                    // increment means that the last action was performed by the user
                    // not by undo or redo
                    action.setGroup(++actionCounter);
                }
            }
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count){
            if(applying)
                return;

            int end = start + count;
            if(end > start){
                CharSequence t = s.subSequence(start, end);
                if(t.length() > 0){
                    Action action = new Action(t, start, true);
                    undoStack.push(action);
                    redoStack.clear();

                    // A replacement (before > 0) reuses the group of its deletion from
                    // beforeTextChanged. Example: typing b over a selected a at 0 pushes deletion
                    // a (group n, end 1), then insertion b (group n); one undo deletes b, then
                    // restores a and selects 0..1.
                    if(before > 0){
                        action.setGroup(actionCounter);
                    }else{
                        action.setGroup(++actionCounter);
                    }
                }
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
            if (applying) {
                return;
            }
            // When a different Editable instance arrives, the stored reference is switched before
            // the hooks run, so later undo and redo edit that Editable.
            if(s != text){
                text = s;
                onTextReplaced(s);
            }
            onTextChanged2(s);
        }
    }

    /**
     * 清空记录
     */
    public final void clear(){
        undoStack.clear();
        redoStack.clear();
    }

    public boolean canRedo(){
        return ! redoStack.isEmpty();
    }

    public boolean canUndo(){
        return ! undoStack.isEmpty();
    }

    /**
     * Re-applies the action most recently reverted by undo(), moving it back onto undoStack. It
     * recurses while the next action shares its group.
     */
    public final void redo(){
        if(redoStack.empty()){
            return;
        }
        applying = true;
        Action action = redoStack.pop();
        undoStack.push(action);
        if(action.insertion){
            text.insert(action.start, action.text);
            if(action.end == action.start){
                editText.setSelection(action.start + action.text.length());
            }else{
                editText.setSelection(action.start, action.end);
            }
        }else{
            text.delete(action.start, action.start + action.text.length());
            editText.setSelection(action.start, action.start);
        }
        applying = false;

        // Redo walks the group in recorded order: for an undone replacement it first deletes the
        // old text again, then re-inserts the typed text.
        if(!redoStack.empty() && redoStack.peek().group == action.group){
            redo();
        }
    }

    /**
     * Pops the newest recorded user edit from undoStack and reverts it: a recorded insertion is
     * deleted and a recorded deletion is put back. The action moves to redoStack, so redo() can
     * re-apply it.
     */
    public final void undo(){
        if(undoStack.empty()){
            return;
        }
        applying = true;
        Action action = undoStack.pop();
        redoStack.push(action);
        if(action.insertion){
            // The recorded insertion occupied start..start+length, so that range is removed.
            text.delete(action.start, action.start + action.text.length());
            editText.setSelection(action.start, action.start);
        }else{
            text.insert(action.start, action.text);
            if(action.end == action.start){
                editText.setSelection(action.start + action.text.length());
            }else{
                editText.setSelection(action.start, action.end);
            }
        }
        applying = false;

        if(!undoStack.empty() && undoStack.peek().group == action.group){
            undo();
        }
    }
    /**
     * Hook called from afterTextChanged when the watcher sees a new Editable; it does nothing by
     * default.
     */
    public void onTextReplaced(Editable s){

    }
    /**
     * Hook called after each recorded user edit; undo, redo and resetText do not reach it.
     */
    public void onTextChanged2(Editable s){

    }

    /**
     * Drops all history, then replaces the whole content with applying set, so the new text is not
     * recorded as an edit.
     */
    public final void resetText(CharSequence c){
        clear();
        applying = true;
        text.replace(0, text.length(), c);
        applying = false;
    }
}
