package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the Zendesk Support SDK's request screen (zendesk.support.request, Zendesk's own repository, not
 * served on Maven Central): a plain form with the one field the app leaves to the user, the message, and a send
 * button. Zendesk can't be reached here, so sending closes the form.
 */
public class RequestActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText message = new EditText(this);
        message.setHint("Message");
        message.setMinLines(4);
        form.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(view -> finish());
        form.addView(send);
        setContentView(form);
    }

    /**
     * The SDK's builder also sets options such as a subject and tags, and its intent also takes UI
     * configs; this one only targets the form.
     */
    public static class Builder {
        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class);
        }
    }
}
