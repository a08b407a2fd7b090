// Stand-in for the platform's web site (pages, images, captchas; the JD pay page answers unpaid), used to run the app here.
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Small HTML pages for the paths the app opens in web views, and PNG images drawn on the fly. */
class Pages {
    /** An HTML answer. */
    static class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("/activity/register-agreement", "注册协议");
        TITLES.put("/account/invite", "邀请好友");
        TITLES.put("/about-us", "关于我们");
        TITLES.put("/invite/email", "好友邀请您注册");
        TITLES.put("/app-experience-guide", "体验金指南");
        TITLES.put("/mobile-account-label", "风险测评");
        TITLES.put("/account-label/mobile-questionnaire-confirm", "风险测评问卷");
        TITLES.put("/activity/newuser", "新手福利");
        TITLES.put("/activity/vip", "VIP专享");
        TITLES.put("/activity/share", "分享有礼");
        TITLES.put("/jdpay/pay", "京东支付");
    }

    private static final String[] RISK = {"", "保守型", "稳健型", "平衡型", "进取型"};

    /** The page or image of a GET path, or null for an unknown path. */
    static Object page(String path, Map<String, String> p) {
        if (path.endsWith(".png")) return png(path.substring(path.lastIndexOf('/') + 1, path.length() - 4), 320, 160);
        if (path.equals("/app-to-h5")) {
            String to = p.getOrDefault("redirect-url", "/");
            if (!p.getOrDefault("token", "").isEmpty()) to += (to.contains("?") ? "&" : "?") + "token=" + p.get("token");
            return redirect(to);
        }
        if (path.equals("/activity/share")) {
            // the page of a share activity is for users: a guest is sent to the site's login
            synchronized (BackendServer.LOCK) {
                try {
                    Store.get().auth(p.getOrDefault("token", ""));
                } catch (BackendServer.ApiError e) {
                    return redirect("/login");
                }
            }
        }
        if (path.equals("/jdpay/pay")) {
            // Every parameter is ignored, and no order or investment is marked paid here, whereas
            // JD Pay's real checkout takes a payment from the user.
            return html("京东支付", "<p>支付未完成：此环境不处理资金划转，订单未支付。</p>");
        }
        if (path.equals("/account-label/mobile-questionnaire-confirm") || path.equals("/mobile-account-label")) {
            return questionnaire(p);
        }
        if (path.equals("/account/invite")) {
            return html("邀请好友", "<p>邀请好友</p><button onclick=\"jsCallback.popupShareView()\">立即邀请</button>");
        }
        String title = TITLES.get(path);
        if (title == null && !path.equals("/")) return null;
        return html(title == null ? "首页" : title, "<p>" + (title == null ? "欢迎" : title) + "</p>");
    }

    /** Shows the questions; with token and level (1-4) it records the user's risk level and hands it to the app. */
    private static Html questionnaire(Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        String level = p.getOrDefault("level", "");
        if (level.matches("[1-4]")) {
            synchronized (BackendServer.LOCK) {
                Store.User u;
                try {
                    u = Store.get().auth(token);
                } catch (BackendServer.ApiError e) {
                    return html("风险测评", "<p>" + esc(e.getMessage()) + "</p>");
                }
                u.risk_level = Integer.parseInt(level);
                u.risk_level_desc = RISK[u.risk_level];
                u.riskAssessed = true;
                return html("风险测评", "<p>测评完成，您的投资人类型为：" + u.risk_level_desc + "</p><script>jsCallback.completeAssessment("
                        + u.risk_level + ", \"" + u.risk_level_desc + "\");</script>");
            }
        }
        StringBuilder b = new StringBuilder("<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + esc(token) + "\">");
        b.append("<p>您的投资经验和可承受的风险：</p>");
        for (int i = 1; i < RISK.length; i++) {
            b.append("<label><input type=\"radio\" name=\"level\" value=\"").append(i).append("\">").append(RISK[i]).append("</label><br>");
        }
        return html("风险测评问卷", b.append("<button type=\"submit\">提交</button></form>").toString());
    }

    private static Html redirect(String to) {
        return html("跳转中", "<meta http-equiv=\"refresh\" content=\"0;url=" + esc(to) + "\"><a href=\"" + esc(to) + "\">继续</a>");
    }

    private static Html html(String title, String body) {
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** An image captcha: Base64 of a PNG showing the text over some noise. */
    static String captchaBase64(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 240, 240));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(Store.RND.nextInt(200), Store.RND.nextInt(200), Store.RND.nextInt(200)));
            g.drawLine(Store.RND.nextInt(100), Store.RND.nextInt(40), Store.RND.nextInt(100), Store.RND.nextInt(40));
        }
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(Store.RND.nextInt(120), Store.RND.nextInt(120), Store.RND.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 21, 28 + Store.RND.nextInt(6) - 3);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(encode(img));
    }

    /** A plain picture with its name on it, for banners, logos and prizes. */
    static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF0 - (name.hashCode() & 0x3F), 0x95, 0x5F));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
        g.drawString(name, 12, h / 2);
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
